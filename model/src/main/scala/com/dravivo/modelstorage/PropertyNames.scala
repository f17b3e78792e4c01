/*
 * Reserved keys under which a stored element carries its id and type.
 */
package com.dravivo.modelstorage

object PropertyNames {
  val id = "$ID"
  val `type` = "$Type"
}
