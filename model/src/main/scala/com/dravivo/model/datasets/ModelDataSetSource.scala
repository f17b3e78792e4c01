/*
 * Declares a member-less trait, so every implementing data-set source is also a ModelElement.
 */
package com.dravivo.model.datasets

import com.dravivo.modelstorage._

trait ModelDataSetSource extends ModelElement
