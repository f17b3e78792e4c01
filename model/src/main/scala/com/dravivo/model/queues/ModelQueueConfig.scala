/*
 * Declares a marker trait for queue configuration as model elements.
 */
package com.dravivo.model.queues

import com.dravivo.modelstorage.ModelElement

trait ModelQueueConfig extends ModelElement
