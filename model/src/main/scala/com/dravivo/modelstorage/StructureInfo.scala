/*
 * Pairs a ModelElement with the set of property names seen for it.
 */
package com.dravivo.modelstorage

case class StructureInfo(
    element: ModelElement,
    seenPropertyNames: Set[String]
)
