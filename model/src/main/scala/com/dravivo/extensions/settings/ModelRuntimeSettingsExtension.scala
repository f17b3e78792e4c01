/*
 * Maps the model's hash algorithm and rounding mode values to runtime types, then builds a decimal
 * MathContext from that rounding mode.
 */
package com.dravivo.extensions.settings

import java.math.{MathContext => JMathContext, RoundingMode => JRoundingMode}

import com.dravivo.model.HashAlgorithmType
import com.dravivo.model.settings.{
  ModelHashAlgorithmType,
  ModelRoundingMode,
  ModelRuntimeSettings
}

trait ModelRuntimeSettingsExtension { self: ModelRuntimeSettings =>

  import ModelHashAlgorithmType._
  def runtimeHashAlgorithm: HashAlgorithmType = self.hashAlgorithm match {
    case MD5     => HashAlgorithmType.MD5;
    case SHA256  => HashAlgorithmType.SHA256;
    case SSHA256 => HashAlgorithmType.SSHA256;
    case BCRYPT  => HashAlgorithmType.BCRYPT;
    // Any other value fails with a RuntimeException.
    case _ =>
      throw new RuntimeException(
        "Unknown hash algoritm type '" + self.hashAlgorithm + "'")
  }

  import ModelRoundingMode._
  def decimalRoundingMode: JRoundingMode = self.roundingMode match {
    case HALFEVEN => JRoundingMode.HALF_EVEN;
    case HALFUP   => JRoundingMode.HALF_UP;
    // Only half-even and half-up map; anything else throws.
    case _ =>
      throw new RuntimeException(
        "Unknown rounding mode '" + self.roundingMode + "'")
  }

  /**
   * Uses DECIMAL128's 34-digit precision; being lazy, it is computed once and then reused.
   */
  lazy val decimalMathContext: JMathContext =
    new JMathContext(JMathContext.DECIMAL128.getPrecision,
                     this.decimalRoundingMode)

}
