package com.dravivo.model.codeactions

import com.dravivo.modelstorage.ModelElement

/**
 * A parameter of a code action.
 */
trait ModelCodeActionParameter extends ModelElement
