/*
 * Marker trait that groups schedule types under ModelElement and adds no members.
 */
package com.dravivo.model.scheduledevents

import com.dravivo.modelstorage.ModelElement

trait ModelSchedule extends ModelElement
