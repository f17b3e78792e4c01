/*
 * Builds a one-module shop model as nested BSON documents and writes it to a file. It then loads
 * the file through a class registry and model loader into a component model store, and prints each
 * kind's element names together with the runtime settings. The file is written before it is
 * loaded.
 */
package com.dravivo.example

import java.nio.file.{Files, Path, Paths}
import java.util.UUID

import com.dravivo.logging.ILogNode
import com.dravivo.model.constants.ModelConstant
import com.dravivo.model.domainmodels.{ModelAssociation, ModelCrossAssociation, ModelDomainModel, ModelEntity}
import com.dravivo.model.images.{ModelImage, ModelImageCollection}
import com.dravivo.model.projects.{ModelModuleImpl, ModelProject}
import com.dravivo.model.regularexpressions.ModelRegularExpression
import com.dravivo.model.settings.{ModelProjectSettings, ModelRuntimeSettings}
import com.dravivo.modelstorage.{ComponentModelStoreImpl, ModelClassRegistry, ModelClasses, ModelLoader, PropertyNames}
import com.dravivo.modelstorage.UuidUtil.RichUuid
import org.bson.{BasicBSONEncoder, BasicBSONObject}

import scala.jdk.CollectionConverters._

/**
 * Writes a small model file (to the path given, or a temporary file), loads it, and prints what the
 * component model store holds.
 */
object Example {
  /**
   * Builds one BSON element: a fresh random id stored as the UUID's bytes, its model class name
   * under the type key, then each property; nested BasicBSONObjects stay as embedded documents.
   */
  private def element(modelClass: Class[_], properties: (String, Any)*): BasicBSONObject = {
    val element = new BasicBSONObject(PropertyNames.id, UUID.randomUUID().toByteArray).append(PropertyNames.`type`, modelClass.getName)
    // Scala Seqs, Nil included, become Java lists, which BasicBSONEncoder writes as arrays; a
    // Scala Seq is not a java.lang.Iterable.
    for ((name, value) <- properties) element.put(name, value match {
      case values: Seq[_] => values.asJava
      case value => value
    })
    element
  }

  /**
   * Puts Name and QualifiedName ahead of the other properties, Name being the last dot-separated
   * segment: Shop.Icons.Cart gives Cart.
   */
  private def named(modelClass: Class[_], qualifiedName: String, properties: (String, Any)*): BasicBSONObject =
    element(modelClass, Seq("Name" -> qualifiedName.split('.').last, "QualifiedName" -> qualifiedName) ++ properties: _*)

  def main(args: Array[String]): Unit = {
    // The first argument names the output file; with none, a fresh temporary model*.bson file is
    // used.
    val path: Path = args.headOption.map(Paths.get(_)).getOrElse(Files.createTempFile("model", ".bson"))

    // Two entities with empty event handler lists, one association and one cross association whose
    // child names Shop.Customer; the store reports both associations, so the count printed is two.
    val domainModel = element(classOf[ModelDomainModel],
      "Entities" -> Seq("Shop.Customer", "Shop.Order").map(name => element(classOf[ModelEntity], "QualifiedName" -> name, "EventHandlers" -> Nil)),
      "Associations" -> Seq(element(classOf[ModelAssociation], "QualifiedName" -> "Shop.Order_Customer")),
      "CrossAssociations" -> Seq(element(classOf[ModelCrossAssociation], "QualifiedName" -> "Shop.Order_Buyer", "Child" -> "Shop.Customer")))
    // Module Shop carries the domain model and three documents: a constant, an image collection
    // holding one one-byte image, and a regular expression.
    val module = element(classOf[ModelModuleImpl], "Name" -> "Shop", "DomainModel" -> domainModel, "AllDocuments" -> Seq(
      named(classOf[ModelConstant], "Shop.Currency", "DataType" -> "String", "ExposedToClient" -> false),
      named(classOf[ModelImageCollection], "Shop.Icons", "Images" -> Seq(named(classOf[ModelImage], "Shop.Icons.Cart", "Image" -> Array[Byte](1), "Format" -> "Png"))),
      named(classOf[ModelRegularExpression], "Shop.Email", "Expression" -> ".+@.+")))
    // Runtime settings sit inside the project settings; BCrypt and HalfUp are printed as BCRYPT
    // and HALF_UP, which ExampleTest expects.
    val settings = element(classOf[ModelProjectSettings], "Settings" -> Seq(
      element(classOf[ModelRuntimeSettings], "HashAlgorithm" -> "BCrypt", "RoundingMode" -> "HalfUp")))
    val project = element(classOf[ModelProject], "ProjectDocuments" -> Seq(settings), "Modules" -> Seq(module),
      "DeploymentID" -> "example", "RuntimeVersion" -> "1.0", "ModelVersion" -> "1.0", "SprintrProjectName" -> "Shop")
    // The whole project is encoded as one BSON document; Files.write creates the file or truncates
    // it.
    Files.write(path, new BasicBSONEncoder().encode(project))

    val registry = new ModelClassRegistry
    // All model classes are registered before the loader is built from the registry.
    registry.registerClasses(ModelClasses.all)
    // get unwraps the loaded model, so a failed load ends main with an exception.
    val store = ComponentModelStoreImpl(new ModelLoader(registry).loadModel(ILogNode("example"), path.toString).get)

    println(s"Model file: $path")
    // Each kind is printed with its count and its names sorted, so the output does not depend on
    // map order: entities (2): Shop.Customer, Shop.Order.
    for ((kind, names) <- Seq("modules" -> store.modules.map(_.name), "entities" -> store.entities.keys, "associations" -> store.associations.keys,
      "constants" -> store.constantKeys, "images" -> store.images.keys, "regular expressions" -> store.regexes.keys))
      println(s"$kind (${names.size}): ${names.toSeq.sorted.mkString(", ")}")
    val runtimeSettings = store.settings.modelSettings
    println(s"hash algorithm: ${runtimeSettings.runtimeHashAlgorithm}, rounding mode: ${runtimeSettings.decimalRoundingMode}")
  }
}
