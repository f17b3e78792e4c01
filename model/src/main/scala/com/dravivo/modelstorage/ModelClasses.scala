/*
 * Lists the model classes the loader can build, each paired with the factory that makes an
 * instance from an id, a lazy container and the stored data. The map key is the class's JVM name.
 * ModelFiles.element writes that same name as the $Type of a test element, so a type read from a
 * model file finds its class by plain lookup. The tests hand this map to
 * ModelClassRegistry.registerClasses before loading.
 */
package com.dravivo.modelstorage

import java.util.UUID

import com.dravivo.model.constants.ModelConstant
import com.dravivo.model.datasets.{ModelDataSet, ModelDataSetAccess, ModelDataSetColumn, ModelDataSetConstraintAccess, ModelDataSetDateTimeConstraint, ModelDataSetModuleRoleAccess, ModelDataSetNumericConstraint, ModelDataSetObjectConstraint, ModelDataSetParameter, ModelDataSetParameterAccess, ModelJavaDataSetSource, ModelOqlDataSetSource}
import com.dravivo.model.domainmodels.{ModelAssociation, ModelCrossAssociation, ModelDomainModel, ModelEntity, ModelEventHandler}
import com.dravivo.model.enumerations.ModelEnumeration
import com.dravivo.model.images.{ModelImage, ModelImageCollection}
import com.dravivo.model.javaactions.{ModelJavaAction, ModelJavaActionParameter}
import com.dravivo.model.javascriptactions.{ModelJavaScriptAction, ModelJavaScriptActionParameter}
import com.dravivo.model.microflows.{ModelActionActivity, ModelMicroflowObjectCollection, ModelSequenceFlow, ModelServerSideMicroflow}
import com.dravivo.model.nanoflows.ModelNanoflowParameterValue
import com.dravivo.model.projects.{ModelModuleImpl, ModelProject}
import com.dravivo.model.queues.{ModelBasicQueueConfig, ModelQueue, ModelQueueExponentialRetry, ModelQueueFixedRetry, ModelQueueSettings}
import com.dravivo.model.regularexpressions.ModelRegularExpression
import com.dravivo.model.scheduledevents.{ModelDaySchedule, ModelHourSchedule, ModelMinuteSchedule, ModelMonthDateSchedule, ModelMonthWeekdaySchedule, ModelScheduledEvent, ModelWeekSchedule, ModelYearDateSchedule, ModelYearWeekdaySchedule}
import com.dravivo.model.security.{ModelDemoUserImpl, ModelPasswordPolicySettings, ModelProjectSecurity, ModelUserRole}
import com.dravivo.model.settings.{ModelLanguageSettings, ModelProjectSettings, ModelRuntimeSettings}
import com.dravivo.model.texts.{ModelSystemText, ModelSystemTextCollection, ModelText}

import scala.reflect.ClassTag

/**
 * Every model class of this generation, keyed by its full name (the $Type of a model file), for
 * ModelClassRegistry.registerClasses.
 */
object ModelClasses {
  /**
   * Derives both the key and the class from the factory's result type through the ClassTag, so
   * each entry names its class only once. For example, info(ModelText.apply) infers T as ModelText
   * and yields "com.dravivo.model.texts.ModelText" -> ClassInfo(classOf[ModelText],
   * ModelText.apply). The three-argument companion apply is chosen because it is the overload that
   * fits the expected function type. The cast is needed because runtimeClass is typed Class[_].
   */
  private def info[T <: ModelElement](create: (UUID, LazyContainer, ModelData) => T)(implicit tag: ClassTag[T]): (String, ClassInfo) =
    tag.runtimeClass.getName -> ClassInfo(tag.runtimeClass.asInstanceOf[Class[_ <: ModelElement]], create)

  /**
   * A new model class needs its entry here. Otherwise InitObjectState finds no class for its
   * $Type, waits for new classes, and the loader test shows it then fails with the "No new model
   * classes" message. If two entries had the same key, the Map would keep only the later one.
   */
  val all: Map[String, ClassInfo] = Map(
    info(ModelConstant.apply),
    info(ModelDataSet.apply),
    info(ModelDataSetAccess.apply),
    info(ModelDataSetColumn.apply),
    info(ModelDataSetConstraintAccess.apply),
    info(ModelDataSetDateTimeConstraint.apply),
    info(ModelDataSetModuleRoleAccess.apply),
    info(ModelDataSetNumericConstraint.apply),
    info(ModelDataSetObjectConstraint.apply),
    info(ModelDataSetParameter.apply),
    info(ModelDataSetParameterAccess.apply),
    info(ModelJavaDataSetSource.apply),
    info(ModelOqlDataSetSource.apply),
    info(ModelAssociation.apply),
    info(ModelCrossAssociation.apply),
    info(ModelDomainModel.apply),
    info(ModelEntity.apply),
    info(ModelEventHandler.apply),
    info(ModelEnumeration.apply),
    info(ModelImage.apply),
    info(ModelImageCollection.apply),
    info(ModelJavaAction.apply),
    info(ModelJavaActionParameter.apply),
    info(ModelJavaScriptAction.apply),
    info(ModelJavaScriptActionParameter.apply),
    info(ModelActionActivity.apply),
    info(ModelMicroflowObjectCollection.apply),
    info(ModelSequenceFlow.apply),
    info(ModelServerSideMicroflow.apply),
    info(ModelNanoflowParameterValue.apply),
    info(ModelModuleImpl.apply),
    info(ModelProject.apply),
    info(ModelBasicQueueConfig.apply),
    info(ModelQueue.apply),
    info(ModelQueueExponentialRetry.apply),
    info(ModelQueueFixedRetry.apply),
    info(ModelQueueSettings.apply),
    info(ModelRegularExpression.apply),
    info(ModelDaySchedule.apply),
    info(ModelHourSchedule.apply),
    info(ModelMinuteSchedule.apply),
    info(ModelMonthDateSchedule.apply),
    info(ModelMonthWeekdaySchedule.apply),
    info(ModelScheduledEvent.apply),
    info(ModelWeekSchedule.apply),
    info(ModelYearDateSchedule.apply),
    info(ModelYearWeekdaySchedule.apply),
    info(ModelDemoUserImpl.apply),
    info(ModelPasswordPolicySettings.apply),
    info(ModelProjectSecurity.apply),
    info(ModelUserRole.apply),
    info(ModelLanguageSettings.apply),
    info(ModelProjectSettings.apply),
    info(ModelRuntimeSettings.apply),
    info(ModelSystemText.apply),
    info(ModelSystemTextCollection.apply),
    info(ModelText.apply)
  )
}
