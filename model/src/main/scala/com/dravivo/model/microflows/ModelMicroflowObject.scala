package com.dravivo.model.microflows

import com.dravivo.extensions.microflows.ModelMicroflowObjectExtension
import com.dravivo.modelstorage.ModelElement

/**
 * An object of a microflow, such as an activity.
 */
trait ModelMicroflowObject extends ModelElement with ModelMicroflowObjectExtension
