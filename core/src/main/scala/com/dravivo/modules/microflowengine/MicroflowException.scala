package com.dravivo.modules.microflowengine

import com.dravivo.systemwideinterfaces.core.ISession

/**
 * An error raised while a microflow runs in the given context.
 */
class MicroflowException(val context: ISession, message: String, cause: Throwable)
    extends RuntimeException(message, cause) {
  def this(context: ISession, cause: Throwable) = this(context, String.valueOf(cause), cause)

  def this(context: ISession, message: String) = this(context, message, null)
}
