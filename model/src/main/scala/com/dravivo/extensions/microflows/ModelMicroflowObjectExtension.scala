package com.dravivo.extensions.microflows

import com.dravivo.model.microflows.{
  ModelMicroflowBase,
  ModelSequenceFlow
}
import com.dravivo.modelstorage.ModelElement

import scala.annotation.tailrec

/**
  * Defines the 'scala' methods for ModelMicroflowObject instances
  */
trait ModelMicroflowObjectExtension { self: ModelElement =>
  // Walks up the container chain until the enclosing microflow is reached
  @tailrec
  private def findModelerMicroflow(
      element: ModelElement): ModelMicroflowBase = {
    // Only an element nested in some ModelMicroflowBase ends this walk; tailrec turns the
    // recursion into a loop, so deep nesting does not grow the stack.
    element match {
      case microflow: ModelMicroflowBase => microflow
      case _                             => findModelerMicroflow(element.getContainer)
    }
  }

  /** The microflow this object is contained within */
  lazy val modelerMicroflow: ModelMicroflowBase =
    // Cached on first access, so moving the element to another container afterwards is not
    // reflected.
    findModelerMicroflow(self)

  /**
    * A list of all incoming sequence flows
    *
    * This is the inverse of [[outgoingSequenceFlows]].
    *
    * This operation is computed in O(n) where n is the number of sequence flows in the microflow
    */
  lazy val incomingSequenceFlows: IndexedSeq[ModelSequenceFlow] =
    // Computed once; sequence flows added or rewired later are not seen.
    modelerMicroflow.sequenceFlows.filter(_.destination == self)

  /**
    * A list of all outgoing sequence flows
    *
    * This is the inverse of [[incomingSequenceFlows]].
    *
    * This operation is computed in O(n) where n is the number of sequence flows in the microflow
    */
  lazy val outgoingSequenceFlows: IndexedSeq[ModelSequenceFlow] =
    modelerMicroflow.sequenceFlows.filter(_.origin == self)

}
