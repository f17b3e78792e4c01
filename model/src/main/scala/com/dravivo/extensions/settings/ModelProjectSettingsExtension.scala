package com.dravivo.extensions.settings

import com.dravivo.model.settings.{
  ModelLanguageSettings,
  ModelProjectSettings,
  ModelProjectSettingsPart,
  ModelRuntimeSettings
}

import scala.reflect.ClassTag

trait ModelProjectSettingsExtension { self: ModelProjectSettings =>

  /**
    * Returns the given configuration of type A
    *
    * @tparam A the type of the configuration
    * @return the configuration
    */
  def part[A <: ModelProjectSettingsPart](implicit classTag: ClassTag[A]): Option[A] = {
    // First part whose class conforms, subclasses included; the cast is unchecked but matches the
    // predicate.
    self.settingsParts
      .find(part => classTag.runtimeClass.isAssignableFrom(part.getClass))
      .asInstanceOf[Option[A]]
  }

  /**
    * Returns the required model settings
    *
    * @return the model settings
    */
  def modelSettings: ModelRuntimeSettings =
    // Absence is treated as a broken project, thrown here instead of returning None.
    part[ModelRuntimeSettings].getOrElse(
      throw new NoSuchElementException(
        "Project should have runtime settings"))

  /**
    * Returns the required language settings
    *
    * @return the language settings
    */
  def languageSettings: ModelLanguageSettings =
    part[ModelLanguageSettings].getOrElse(
      throw new NoSuchElementException(
        "Project should have language settings"))

}
