package com.dravivo.core.session

/**
 * The user a session runs for.
 */
trait User
