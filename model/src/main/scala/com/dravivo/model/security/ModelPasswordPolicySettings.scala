/*
 * Holds a password policy (minimum length and whether mixed case, a symbol and a digit are
 * required) as a model element, built from stored model data by reading each setting under its
 * property name.
 */
package com.dravivo.model.security

import java.util.UUID

import com.dravivo.modelstorage._

object ModelPasswordPolicySettings {
  /**
   * Each key read here matches the name in that field's ModelProperty annotation, so renaming a
   * property means changing both places; id and container pass through unchanged.
   */
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelPasswordPolicySettings = {
    new ModelPasswordPolicySettings(id, data[Int]("MinimumLength"), data[Boolean]("RequireMixedCase"),
      data[Boolean]("RequireSymbol"), data[Boolean]("RequireDigit"), container)
  }
}

case class ModelPasswordPolicySettings(
                                       override val id: UUID,
                                       @ModelProperty(name = "MinimumLength")
                                       minimumLength: Int,
                                       @ModelProperty(name = "RequireMixedCase")
                                       requireMixedCase: Boolean,
                                       @ModelProperty(name = "RequireSymbol")
                                       requireSymbol: Boolean,
                                       @ModelProperty(name = "RequireDigit")
                                       requireDigit: Boolean,
                                       override val container: LazyContainer
                                      ) extends ModelElement
