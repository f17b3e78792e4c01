/*
 * Four capability flags, each true unless an implementer overrides it.
 */
package com.dravivo.modelstorage

trait EntitySourceCapabilities {
  def isCountable = true

  def isCreatable = true

  def isTopSupported = true

  def isSkipSupported = true
}
