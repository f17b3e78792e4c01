/*
 * Declares a member-less trait, so every implementing data-set parameter constraint is also a
 * ModelElement.
 */
package com.dravivo.model.datasets

import com.dravivo.modelstorage._

trait ModelDataSetParameterConstraint extends ModelElement
