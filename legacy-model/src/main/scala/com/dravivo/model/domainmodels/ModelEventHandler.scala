package com.dravivo.model.domainmodels

import com.dravivo.modelstorage.ModelElement

/**
 * Handles an event of an entity; ModelEntityEvent is one.
 */
trait ModelEventHandler extends ModelElement
