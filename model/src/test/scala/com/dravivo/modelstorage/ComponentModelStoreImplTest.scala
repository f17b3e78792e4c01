/*
 * Tests that ComponentModelStoreImpl gathers the loaded project's settings, modules and named
 * elements into maps keyed by qualified name across all modules. It also checks that a cross
 * association whose child entity cannot be found makes building the store throw.
 */
package com.dravivo.modelstorage

import com.dravivo.logging.ILogNode
import com.dravivo.model.domainmodels.{ModelAssociationFromCrossAssociation, ModelCrossAssociation}
import com.dravivo.model.settings.ModelProjectSettings
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

import ModelFiles.{element, write}
import TestModel._

class ComponentModelStoreImplTest {
  @Test
  def keysEveryKindByQualifiedNameAcrossModules(): Unit = {
    val store = ComponentModelStoreImpl(project)
    assertSame(project.document[ModelProjectSettings], store.settings)
    assertEquals(project.modules, store.modules)
    assertEquals(Set("Sales.Customer", "Sales.Order", "Billing.Invoice"), store.entities.keySet)
    assertEquals(Set("Sales.Icons.Cart", "Sales.Icons.Box"), store.images.keySet)
    assertEquals(Set("Sales.Charge"), store.javaActions.keySet)
    assertEquals(Set("Sales.Checkout"), store.microflows.keySet)
    assertEquals(Set("Sales.Orders"), store.queues.keySet)
    assertEquals(Set("Sales.Nightly"), store.scheduledEvents.keySet)
    assertEquals(Set("Sales.Status"), store.enumerations.keySet)
    assertEquals(Set("Sales.Email"), store.regexes.keySet)
    // Both modules define a Currency constant, and each one stays under its own qualified name.
    assertEquals(Set("Sales.Currency", "Billing.Currency"), store.constantKeys)
    assertEquals("Billing.Currency", store.constant("Billing.Currency").qualifiedName)
    assertEquals(3, store.actionListeners.size)

    // The cross association replaces the normal association of the same name.
    assertEquals(Set("Sales.Order_Customer", "Sales.Order_Invoice"), store.associations.keySet)
    // The child of the cross association is resolved by qualified name to the entity in the other
    // module.
    val crossAssociation = store.associations("Sales.Order_Invoice").asInstanceOf[ModelAssociationFromCrossAssociation]
    assertSame(store.entities("Billing.Invoice"), crossAssociation.childEntity)
  }

  @Test
  def failsOnACrossAssociationWithAnUnknownChild(): Unit = {
    // A module that holds only a cross association whose child names an entity no module defines.
    val file = write(project(Nil, module("M", domainModel(Nil, Nil,
      Seq(element(classOf[ModelCrossAssociation], "QualifiedName" -> "M.Lost", "Child" -> "Other.Missing"))))))
    val loaded = new ModelLoader(ModelFiles.registry()).loadModel(ILogNode("test"), file.toString).get
    // The loader accepts this file; only building the store fails.
    assertThrows(classOf[NoSuchElementException], () => ComponentModelStoreImpl(loaded))
  }
}
