package com.dravivo.systemwideinterfaces.core

/**
 * An object of the runtime's domain, such as the one a persistent session runs for.
 */
trait IDravivoObject
