package com.dravivo

/**
 * An element of a microflow node.
 */
trait MicroflowElement
