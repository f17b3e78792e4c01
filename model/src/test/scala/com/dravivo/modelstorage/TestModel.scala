/*
 * Builds a fixed two-module project tree from element calls and loads it once through ModelLoader
 * for tests to read. The structure pass holds the project documents and the Sales and Billing
 * modules. The contents pass is a separate element that carries the sequence flow's origin and
 * destination pointers. ModelFiles.write serializes both, and the result goes to the loader
 * together with the ModelFiles registry and a RecordingLog. The small builder methods only fill
 * element properties, and their list arguments default to empty.
 */
package com.dravivo.modelstorage

import java.util.{Date, UUID}

import com.dravivo.model.constants.ModelConstant
import com.dravivo.model.domainmodels._
import com.dravivo.model.enumerations.ModelEnumeration
import com.dravivo.model.images.{ModelImage, ModelImageCollection}
import com.dravivo.model.javaactions.{ModelJavaAction, ModelJavaActionParameter}
import com.dravivo.model.microflows._
import com.dravivo.model.projects.{ModelModuleImpl, ModelProject}
import com.dravivo.model.queues.{ModelBasicQueueConfig, ModelQueue}
import com.dravivo.model.regularexpressions.ModelRegularExpression
import com.dravivo.model.scheduledevents.{ModelDaySchedule, ModelScheduledEvent}
import com.dravivo.model.security.{ModelPasswordPolicySettings, ModelProjectSecurity, ModelUserRole}
import com.dravivo.model.settings.{ModelLanguageSettings, ModelProjectSettings, ModelRuntimeSettings}

import ModelFiles.{element, pointer}
import UuidUtil.RichUuid

/**
 * One project of two modules that holds every kind the component model store reads, loaded once.
 */
object TestModel {
  /**
   * Name is the last dot-separated segment, so "Sales.Icons.Cart" yields Name "Cart" and keeps the
   * full string as QualifiedName.
   */
  def names(qualifiedName: String): Seq[(String, Any)] = Seq("Name" -> qualifiedName.split('.').last, "QualifiedName" -> qualifiedName)

  def domainModel(entities: Seq[Any], associations: Seq[Any] = Nil, crossAssociations: Seq[Any] = Nil) =
    element(classOf[ModelDomainModel], "Entities" -> entities, "Associations" -> associations, "CrossAssociations" -> crossAssociations)

  def entity(qualifiedName: String, handlers: Int = 0) =
    // Seq.fill builds that many separate event handler elements, and the default of zero gives an
    // empty EventHandlers list.
    element(classOf[ModelEntity], "QualifiedName" -> qualifiedName, "EventHandlers" -> Seq.fill(handlers)(element(classOf[ModelEventHandler])))

  def module(name: String, domain: Any, documents: Any*) =
    element(classOf[ModelModuleImpl], "Name" -> name, "DomainModel" -> domain, "AllDocuments" -> documents)

  def project(documents: Seq[Any], modules: Any*) =
    // Every project built here gets the same deployment id and version strings.
    element(classOf[ModelProject], "ProjectDocuments" -> documents, "Modules" -> modules, "DeploymentID" -> "deployment",
      "RuntimeVersion" -> "9.0", "ModelVersion" -> "9.0.1", "SprintrProjectName" -> "")

  def runtimeSettings(hashAlgorithm: String, roundingMode: String) =
    element(classOf[ModelRuntimeSettings], "HashAlgorithm" -> hashAlgorithm, "RoundingMode" -> roundingMode)

  /**
   * Both user roles store this GUID as bytes, in the layout that ModelStorageTest checks for
   * toByteArray.
   */
  val roleGuid = UUID.fromString("00112233-4455-6677-8899-aabbccddeeff")
  /**
   * The activities and the flow are kept as values so that pointer can refer to these same
   * elements from the contents pass below.
   */
  val firstActivity = element(classOf[ModelActionActivity])
  val secondActivity = element(classOf[ModelActionActivity])
  val flow = element(classOf[ModelSequenceFlow])

  /**
   * Besides the plain documents, the tree holds several edge cases. Sales.Currency carries an
   * Unknown property. Sales.Order_Invoice is both an association and a cross association whose
   * child lives in the Billing module. Sales.Customer and Billing.Invoice have two event handlers
   * and one. The scheduled event's Interval is larger than Int.MaxValue, so it only fits a Long.
   */
  val structure = project(
    Seq(
      element(classOf[ModelProjectSettings], "Settings" -> Seq(runtimeSettings("BCrypt", "HalfUp"), element(classOf[ModelLanguageSettings]))),
      element(classOf[ModelProjectSecurity], "SecurityLevel" -> "Production", "UserRoles" -> Seq("Administrator", "User").map(role =>
        element(classOf[ModelUserRole], "GUID" -> roleGuid.toByteArray, "Name" -> role, "Description" -> s"The $role", "IsSystemAdministrator" -> false,
          "ManageableRoles" -> Seq("User"), "ManageUsersWithoutRoles" -> false, "CheckSecurity" -> true)),
        "AdminUserName" -> "admin", "AdminUserRole" -> "Administrator", "EnableDemoUsers" -> false, "DemoUsers" -> Nil,
        "EnableGuestAccess" -> false, "GuestUserRole" -> "", "StrictMode" -> true, "PasswordPolicySettings" ->
          element(classOf[ModelPasswordPolicySettings], "MinimumLength" -> 8L, "RequireMixedCase" -> true, "RequireSymbol" -> false, "RequireDigit" -> true))),
    module("Sales",
      domainModel(Seq(entity("Sales.Customer", handlers = 2), entity("Sales.Order")),
        Seq(element(classOf[ModelAssociation], "QualifiedName" -> "Sales.Order_Customer"), element(classOf[ModelAssociation], "QualifiedName" -> "Sales.Order_Invoice")),
        Seq(element(classOf[ModelCrossAssociation], "QualifiedName" -> "Sales.Order_Invoice", "Child" -> "Billing.Invoice"))),
      element(classOf[ModelConstant], names("Sales.Currency") ++ Seq("DataType" -> "String", "ExposedToClient" -> true, "Unknown" -> "dropped"): _*),
      element(classOf[ModelImageCollection], names("Sales.Icons") :+ ("Images" -> Seq("Sales.Icons.Cart", "Sales.Icons.Box").map(image =>
        element(classOf[ModelImage], names(image) ++ Seq("Image" -> Array[Byte](1, 2), "Format" -> "Png"): _*))): _*),
      element(classOf[ModelRegularExpression], names("Sales.Email") :+ ("Expression" -> ".+@.+"): _*),
      element(classOf[ModelJavaAction], names("Sales.Charge") ++ Seq("ReturnType" -> "Boolean",
        "Parameters" -> Seq(element(classOf[ModelJavaActionParameter], "Type" -> "Integer", "Name" -> "amount"))): _*),
      element(classOf[ModelServerSideMicroflow], names("Sales.Checkout") ++ Seq("Flows" -> Seq(flow),
        "ObjectCollection" -> element(classOf[ModelMicroflowObjectCollection], "Objects" -> Seq(firstActivity, secondActivity))): _*),
      element(classOf[ModelQueue], names("Sales.Orders") :+ ("Config" -> element(classOf[ModelBasicQueueConfig], "ParallelismExpression" -> "", "ClusterWide" -> true)): _*),
      element(classOf[ModelScheduledEvent], names("Sales.Nightly") ++ Seq("StartDateTime" -> new Date(86400000L), "TimeZone" -> "UTC",
        "Schedule" -> element(classOf[ModelDaySchedule], "HourOfDay" -> 2L, "MinuteOfHour" -> 30L), "OnOverlap" -> "SkipNext",
        "Interval" -> 4294967297L, "IntervalType" -> "day", "Microflow" -> "Sales.Checkout", "Documentation" -> ""): _*),
      element(classOf[ModelEnumeration], names("Sales.Status"): _*)),
    module("Billing", domainModel(Seq(entity("Billing.Invoice", handlers = 1))),
      element(classOf[ModelConstant], names("Billing.Currency") ++ Seq("DataType" -> "String", "ExposedToClient" -> false): _*)))

  /** The contents pass fills the flow's pointers into the element the structure pass built. */
  val contents = element(classOf[ModelSequenceFlow], "OriginPointer" -> pointer(firstActivity), "DestinationPointer" -> pointer(secondActivity))
  // The id is pointer(flow), so this contents element names the very flow value declared above
  // rather than a new element.
  contents.put(PropertyNames.id, pointer(flow))

  /**
   * Passed to loadModel below, and it stays reachable afterwards so tests can inspect what the
   * load recorded.
   */
  val log = new ModelFiles.RecordingLog
  /**
   * Because project is lazy, writing and loading run on its first access, and get turns a failed
   * load into an exception at that point.
   */
  lazy val project: ModelProject = new ModelLoader(ModelFiles.registry()).loadModel(log, ModelFiles.write(structure, contents).toString).get
}
