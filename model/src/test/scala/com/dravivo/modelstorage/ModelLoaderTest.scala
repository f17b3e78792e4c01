/*
 * Tests ModelLoader end to end on files written by ModelFiles. It covers whether every element and
 * pointer of the shared project loads, how primitive values are converted, how unknown or missing
 * properties are reported, which messages a failed load carries, and how pointer lists and pointer
 * cycles are handled. Each case builds its file from TestModel helpers and then checks either the
 * loaded elements or the failure message.
 */
package com.dravivo.modelstorage

import java.util.{Date, UUID}

import com.dravivo.logging.ILogNode
import com.dravivo.model.constants.ModelConstant
import com.dravivo.model.domainmodels.ModelEntity
import com.dravivo.model.images.ModelImageCollection
import com.dravivo.model.javaactions.{ModelJavaAction, ModelJavaActionParameter}
import com.dravivo.model.microflows.{ModelSequenceFlow, ModelServerSideMicroflow}
import com.dravivo.model.projects.{ModelModuleImpl, ModelProjectDocument}
import com.dravivo.model.queues.{ModelBasicQueueConfig, ModelQueue}
import com.dravivo.model.scheduledevents.{ModelDaySchedule, ModelIntervalType, ModelScheduledEvent, ModelTimeZoneEnum}
import com.dravivo.model.security.ModelProjectSecurity
import com.dravivo.model.settings.{ModelHashAlgorithmType, ModelProjectSettings, ModelRuntimeSettings}
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

import ModelFiles.{element, pointer, write}
import TestModel._

class ModelLoaderTest {
  @Test
  def loadsEveryElementOfTheFile(): Unit = {
    assertEquals(Seq("Sales", "Billing"), project.modules.map(_.name))
    assertEquals("9.0", project.runtimeVersion)
    val sales = project.modules.head
    assertEquals(Seq("Sales.Customer", "Sales.Order"), sales.domainModel.entities.map(_.qualifiedName))
    assertEquals(2, sales.domainModel.entities.head.eventHandlers.size)
    val images = sales.documents[ModelImageCollection].head.images
    assertEquals(Seq("Sales.Icons.Cart", "Sales.Icons.Box"), images.map(_.qualifiedName))
    // getContainer returns the element that holds the image, and getModule walks up to the module.
    // The project itself has no module, so it gives null.
    assertSame(sales.documents[ModelImageCollection].head, images.head.getContainer)
    assertSame(sales, images.head.getModule)
    assertNull(project.getModule)
    assertEquals(Seq("amount"), sales.documents[ModelJavaAction].head.actionParameters.map { case parameter: ModelJavaActionParameter => parameter.name })

    // Pointers written in the contents pass resolve to the elements built by the structure pass.
    val microflow = sales.documents[ModelServerSideMicroflow].head
    val Seq(first, second) = microflow.objectCollection.objects
    assertSame(first, microflow.sequenceFlows.head.origin)
    assertSame(second, microflow.sequenceFlows.head.destination)

    val event = sales.documents[ModelScheduledEvent].head
    // The start time is 86400000 milliseconds after the epoch, which is one day. The microflow is
    // kept as its qualified name.
    assertEquals((new Date(86400000L), ModelTimeZoneEnum.UTC, ModelIntervalType.DAY, Some("Sales.Checkout")),
      (event.startDateTime, event.timeZone, event.intervalType, event.microflow))
    // The schedule is compared with its container set to null, because the lazy container is a
    // function and two separate functions would not compare equal.
    assertEquals(Some(ModelDaySchedule(event.schedule.get.id, 2, 30, null)), event.schedule.map(_.asInstanceOf[ModelDaySchedule].copy(container = null)))
    // An absent parallelism expression loads as None.
    assertEquals(None, sales.documents[ModelQueue].head.config.asInstanceOf[ModelBasicQueueConfig].parallelismExpression)
    assertEquals(ModelHashAlgorithmType.BCRYPT, project.document[ModelProjectSettings].settingsParts.head.asInstanceOf[ModelRuntimeSettings].hashAlgorithm)
    val security = project.document[ModelProjectSecurity]
    assertEquals((roleGuid, 8), (security.userRoles.head.guid, security.passwordPolicySettings.minimumLength))
  }

  @Test
  def unmarshalsIntsEnumsAndDropsUnknownProperties(): Unit = {
    // An int arrives as a Long and keeps its low 32 bits; an enum matches in any case.
    val event = project.modules.head.documents[ModelScheduledEvent].head
    assertEquals(1, event.interval)
    assertEquals(ModelIntervalType.DAY, event.intervalType)
    assertEquals("Sales.Currency", project.modules.head.documents[ModelConstant].head.qualifiedName)
    // Loading still succeeds; the unknown property is only logged to the TestModel log.
    assertTrue(log.errors.contains(s"No field found for model property 'Unknown' in class '${classOf[ModelConstant].getName}'."))
  }

  @Test
  def reportsPropertiesMissingFromTheContentsPass(): Unit = {
    val log = new ModelFiles.RecordingLog
    val entity = TestModel.entity("Sales.Customer")
    // A second element reuses the entity's id, so the contents pass fills that entity with this
    // element's properties, and the name it carries is the one that loads.
    val partial = element(classOf[ModelEntity], "QualifiedName" -> "Sales.Other")
    partial.put(PropertyNames.id, ModelFiles.pointer(entity))
    val result = new ModelLoader(ModelFiles.registry()).loadModel(log, write(project(Nil, module("M", domainModel(Seq(entity)))), partial).toString)
    assertEquals("Sales.Other", result.get.modules.head.domainModel.entities.head.qualifiedName)
    // Leaving properties out of the second document logs no error here.
    assertEquals(Nil, log.errors.toList)
    // Two module documents that carry no DomainModel property. The loader logs the Java field that
    // no stored property fills.
    new ModelLoader(ModelFiles.registry()).loadModel(log, write(element(classOf[ModelModuleImpl], "Name" -> "M"), element(classOf[ModelModuleImpl], "Name" -> "N")).toString)
    assertTrue(log.errors.contains(s"No model property found for Java field 'DomainModel' in class '${classOf[ModelModuleImpl].getName}'."))
  }

  @Test
  def failsWithTheLoadersMessage(): Unit = {
    val logger = ILogNode("test")
    val loader = new ModelLoader(ModelFiles.registry())
    // The file's first document is a module, not a project, and the loader fails with this message
    // naming the file.
    val noProject = write(module("M", domainModel(Nil)), element(classOf[ModelEntity], "QualifiedName" -> "M.E", "EventHandlers" -> Nil))
    assertEquals(s"Unable to load project from model file at $noProject.", loader.loadModel(logger, noProject.toString).failed.get.getMessage)

    // A contents document of an unknown BSON type.
    val unreadable = write(project(Nil)).toString
    java.nio.file.Files.write(java.nio.file.Paths.get(unreadable), Array[Byte](8, 0, 0, 0, 0x50, 'a', 0, 0), java.nio.file.StandardOpenOption.APPEND)
    // A decoding error surfaces as this read-error message naming the file.
    assertEquals(s"An error occurred while reading the model file at $unreadable.", loader.loadModel(logger, unreadable).failed.get.getMessage)

    // An element whose $Type matches no registered class. Its id is taken from a project element
    // that is never written to the file.
    val unknownType = write(project(Nil, new org.bson.BasicBSONObject(PropertyNames.id, ModelFiles.pointer(project(Nil))).append(PropertyNames.`type`, "Unknown")))
    // The message comes from InitObjectState once the registry reports that no new classes have
    // arrived.
    assertTrue(loader.loadModel(logger, unknownType.toString).failed.get.getMessage.startsWith("No new model classes have arrived within ten seconds"))
  }

  @Test
  def resolvesPointerListsAndRefusesPointerCycles(): Unit = {
    val registry = ModelFiles.registry()
    // Registers the test's own class next to the standard ones, with a factory that reads Targets.
    registry.registerClasses(Map(classOf[PointerList].getName -> ClassInfo(classOf[PointerList], (id, container, data) => PointerList(id, data("Targets"), container))))
    val (first, second) = (entity("M.First"), entity("M.Second"))
    val holder = element(classOf[PointerList], "Targets" -> Seq(pointer(second), pointer(first)))
    // The holder is a project document, and its targets are entities defined in the module that
    // follows it.
    val loaded = new ModelLoader(registry).loadModel(log, write(project(Seq(holder), module("M", domainModel(Seq(first, second))))).toString).get
    val Seq(firstEntity, secondEntity) = loaded.modules.head.domainModel.entities
    // The list keeps the written order, second then first, and each entry is the entity built from
    // the file.
    assertEquals(Seq(secondEntity, firstEntity), loaded.document[PointerList].targets)

    // A flow that points back at the microflow holding it cannot be built from immutable elements.
    val flow = element(classOf[ModelSequenceFlow])
    // The microflow holds the flow in Flows, while the flow's origin points back at the microflow.
    val microflow = element(classOf[ModelServerSideMicroflow], names("M.Loop") :+ ("Flows" -> Seq(flow)): _*)
    flow.put("OriginPointer", pointer(microflow))
    val cycle = new ModelLoader(registry).loadModel(log, write(project(Nil, module("M", domainModel(Nil), microflow))).toString)
    // Loading returns a failure whose message mentions the pointer cycle.
    assertTrue(cycle.failed.get.getMessage.contains("pointer cycle"))
  }
}

/** A model class of the test's own whose pointer property holds a list. */
case class PointerList(id: UUID, @ModelProperty(name = "Targets", isPointer = true) targets: IndexedSeq[ModelElement], container: LazyContainer)
  extends ModelProjectDocument
