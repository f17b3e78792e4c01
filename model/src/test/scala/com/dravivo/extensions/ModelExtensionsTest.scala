/*
 * Tests the extension methods that model types gain from their extension traits: finding documents
 * by type, reading settings parts, mapping runtime settings to runtime types, indexing user roles
 * by name, and following a microflow object's flows. Most cases use the shared project from
 * TestModel. settings instead loads a fresh project that holds only a settings document.
 */
package com.dravivo.extensions

import java.math.{MathContext, RoundingMode}

import com.dravivo.logging.ILogNode
import com.dravivo.model.HashAlgorithmType
import com.dravivo.model.codeactions.ModelCodeAction
import com.dravivo.model.constants.ModelConstant
import com.dravivo.model.javaactions.ModelJavaAction
import com.dravivo.model.microflows.{ModelMicroflowBase, ModelServerSideMicroflow}
import com.dravivo.model.projects.{ModelDocument, ModelProjectDocument}
import com.dravivo.model.security.ModelProjectSecurity
import com.dravivo.model.settings.{ModelLanguageSettings, ModelProjectSettings, ModelRuntimeSettings}
import com.dravivo.model.texts.ModelSystemTextCollection
import com.dravivo.modelstorage.{ModelFiles, ModelLoader}
import com.dravivo.modelstorage.TestModel._
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

import scala.jdk.CollectionConverters._

class ModelExtensionsTest {
  /**
   * Writes a file with one ModelProjectSettings element whose Settings array holds the given
   * parts, loads it, and returns that document. With no parts it yields empty settings.
   */
  private def settings(parts: Any*): ModelProjectSettings = {
    val file = ModelFiles.write(project(Seq(ModelFiles.element(classOf[ModelProjectSettings], "Settings" -> parts))))
    new ModelLoader(ModelFiles.registry()).loadModel(ILogNode("test"), file.toString).get.document[ModelProjectSettings]
  }

  @Test
  def findsDocumentsByTypeInFileOrder(): Unit = {
    val sales = project.modules.head
    assertEquals(Seq("Sales.Charge"), sales.documents[ModelCodeAction].map(_.qualifiedName))
    assertEquals(sales.allDocuments, sales.documents[ModelDocument])
    assertEquals(sales.documents[ModelConstant].asJava, sales.getDocuments(classOf[ModelConstant]))
    // Looking up by the supertype ModelCodeAction finds the same documents as looking up
    // ModelJavaAction, because every code action in Sales is a Java action.
    assertEquals(sales.documents[ModelJavaAction].asJava, sales.getDocuments(classOf[ModelCodeAction]))
    assertSame(project.projectDocuments.head, project.document[ModelProjectDocument])
    assertSame(project.document[ModelProjectSecurity], project.getDocument(classOf[ModelProjectSecurity]))
    // The Java-facing getDocument returns null, not None, when the project has no document of that
    // type.
    assertNull(project.getDocument(classOf[ModelSystemTextCollection]))
  }

  @Test
  def readsTheSettingsParts(): Unit = {
    val loaded = project.document[ModelProjectSettings]
    // languageSettings is the second part of the shared project's settings.
    assertSame(loaded.settingsParts(1), loaded.languageSettings)
    assertSame(loaded.modelSettings, loaded.part[ModelRuntimeSettings].get)
    val empty = settings()
    assertEquals(None, empty.part[ModelLanguageSettings])
    // Lookups that require a part throw NoSuchElementException with these messages when the part
    // is missing, whereas part returns None.
    assertEquals("Project should have runtime settings", assertThrows(classOf[NoSuchElementException], () => empty.modelSettings).getMessage)
    assertEquals("Project should have language settings", assertThrows(classOf[NoSuchElementException], () => empty.languageSettings).getMessage)
  }

  @Test
  def mapsRuntimeSettingsToTheRuntimesTypes(): Unit = {
    // Each stored hash algorithm name maps to the runtime enum value; note that "BCrypt" becomes
    // BCRYPT.
    for ((name, expected) <- Seq("MD5" -> HashAlgorithmType.MD5, "SHA256" -> HashAlgorithmType.SHA256, "SSHA256" -> HashAlgorithmType.SSHA256, "BCrypt" -> HashAlgorithmType.BCRYPT))
      assertEquals(expected, settings(runtimeSettings(name, "HalfUp")).modelSettings.runtimeHashAlgorithm)
    val halfEven = settings(runtimeSettings("MD5", "HalfEven")).modelSettings
    assertEquals(RoundingMode.HALF_EVEN, halfEven.decimalRoundingMode)
    // The math context keeps 34 digits with the project's rounding mode. The shared project uses
    // HalfUp.
    assertEquals(new MathContext(34, RoundingMode.HALF_EVEN), halfEven.decimalMathContext)
    assertEquals(new MathContext(34, RoundingMode.HALF_UP), project.document[ModelProjectSettings].modelSettings.decimalMathContext)
  }

  @Test
  def indexesUserRolesByName(): Unit = {
    val security = project.document[ModelProjectSecurity]
    assertEquals(Map("Administrator" -> security.userRoles(0), "User" -> security.userRoles(1)), security.userRolesByName)
  }

  @Test
  def findsTheMicroflowAndFlowsOfAnObject(): Unit = {
    val microflow = project.modules.head.documents[ModelServerSideMicroflow].head
    // The shared microflow has exactly two objects. All of its flows leave the first object and
    // enter the second.
    val Seq(first, second) = microflow.objectCollection.objects
    assertSame(microflow, first.modelerMicroflow: ModelMicroflowBase)
    assertEquals((Seq(), microflow.sequenceFlows), (first.incomingSequenceFlows, first.outgoingSequenceFlows))
    assertEquals((microflow.sequenceFlows, Seq()), (second.incomingSequenceFlows, second.outgoingSequenceFlows))
  }
}
