package com.dravivo.modelstorage

import org.bson.types.Decimal128
import org.bson.types.ObjectId

object UnhandledBSONCallback {
  /**
   * Typed Nothing, so one helper fits every override's return type; calling it always throws.
   */
  def notImplementedError = throw new RuntimeException(
    "should never be called."
  )
}

/** Template for BSONCallbacks that should handle only a few methods by
  * themselves, and throw errors on all other methods.
  */
trait UnhandledBSONCallback extends org.bson.BSONCallback {
  import UnhandledBSONCallback._

  /**
   * Every callback not overridden by an implementer throws, so unexpected BSON content such as
   * arrays, ObjectIds or regexes fails loudly instead of being ignored.
   */
  override def arrayStart(): Unit = notImplementedError
  override def createBSONCallback(): org.bson.BSONCallback = notImplementedError
  override def get(): AnyRef = notImplementedError
  override def gotCode(arg0: String, value: String): Unit = notImplementedError
  override def gotCodeWScope(arg0: String, arg1: String, arg2: Any): Unit =
    notImplementedError
  override def gotDBRef(arg0: String, arg1: String, arg2: ObjectId): Unit =
    notImplementedError
  override def gotDecimal128(name: String, value: Decimal128): Unit =
    notImplementedError
  override def gotMaxKey(arg0: String): Unit = notImplementedError
  override def gotMinKey(arg0: String): Unit = notImplementedError
  override def gotObjectId(arg0: String, value: ObjectId): Unit =
    notImplementedError
  override def gotRegex(arg0: String, arg1: String, arg2: String): Unit =
    notImplementedError
  override def gotSymbol(arg0: String, arg1: String): Unit =
    notImplementedError
  override def gotTimestamp(arg0: String, arg1: Int, arg2: Int): Unit =
    notImplementedError
  override def gotUndefined(arg0: String): Unit = notImplementedError
  override def gotUUID(arg0: String, arg1: Long, arg2: Long): Unit =
    notImplementedError
  override def reset(): Unit = notImplementedError
}
