/*
 * Declares a marker trait that both the fixed and the exponential retry settings extend.
 */
package com.dravivo.model.queues

import com.dravivo.modelstorage.ModelElement

trait ModelQueueRetry extends ModelElement
