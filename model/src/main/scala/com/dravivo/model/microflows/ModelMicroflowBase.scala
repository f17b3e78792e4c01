package com.dravivo.model.microflows

import com.dravivo.modelstorage.ModelElement

/**
 * A microflow: its objects, and the sequence flows between them.
 */
trait ModelMicroflowBase extends ModelElement {
  def objectCollection: ModelMicroflowObjectCollection

  def sequenceFlows: IndexedSeq[ModelSequenceFlow]
}
