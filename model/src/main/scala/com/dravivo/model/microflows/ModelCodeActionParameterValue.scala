package com.dravivo.model.microflows

import com.dravivo.modelstorage.ModelElement

/**
 * The value a microflow passes to a code action's parameter.
 */
trait ModelCodeActionParameterValue extends ModelElement
