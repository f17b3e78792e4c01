/*
 * Gives org.bson.BSONCallback implementations a base in which every callback overridden here
 * throws a RuntimeException. A subclass then overrides just the events it expects, and any other
 * element type, array start, nested callback request or reset fails at once. Interface methods not
 * overridden here stay abstract and must still be written by a concrete subclass.
 */
package com.dravivo.modelstorage

import org.bson.types.Decimal128
import org.bson.types.ObjectId

object UnhandledBSONCallback {
  /**
   * Its type is Nothing, so this one throwing def fits every override's return type, and each call
   * raises a new exception.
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

  override def arrayStart(): Unit = notImplementedError
  override def createBSONCallback(): org.bson.BSONCallback = notImplementedError
  override def get(): AnyRef = notImplementedError
  override def gotCode(name: String, data: String): Unit = notImplementedError
  override def gotCodeWScope(name: String, data: String, controlDoc: Any): Unit =
    notImplementedError
  override def gotDBRef(name: String, data: String, oid: ObjectId): Unit =
    notImplementedError
  override def gotDecimal128(name: String, value: Decimal128): Unit =
    notImplementedError
  override def gotMaxKey(name: String): Unit = notImplementedError
  override def gotMinKey(name: String): Unit = notImplementedError
  override def gotObjectId(name: String, id: ObjectId): Unit =
    notImplementedError
  override def gotRegex(name: String, pattern: String, flags: String): Unit =
    notImplementedError
  override def gotSymbol(name: String, value: String): Unit =
    notImplementedError
  override def gotTimestamp(name: String, time: Int, increment: Int): Unit =
    notImplementedError
  override def gotUndefined(name: String): Unit = notImplementedError
  override def gotUUID(name: String, part1: Long, part2: Long): Unit =
    notImplementedError
  override def reset(): Unit = notImplementedError
}
