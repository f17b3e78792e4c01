/*
 * Unit tests for the model storage helpers cover three things: UUID byte conversion through the
 * UuidUtil enrichments, all-or-nothing batch registration in ModelClassRegistry, and typed reads
 * from ModelData. Each test builds its own objects, so the tests share no state and can run in any
 * order.
 */
package com.dravivo.modelstorage

import java.util.UUID

import com.dravivo.model.constants.ModelConstant
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

import UuidUtil.{RichByteArray, RichUuid}

class ModelStorageTest {
  @Test
  def uuidBytesKeepTheLittleEndianGroupsFirst(): Unit = {
    val uuid = UUID.fromString("00112233-4455-6677-8899-aabbccddeeff")
    // The first three groups come out byte-reversed, so 00112233 becomes 33 22 11 00 and 4455
    // becomes 55 44, while the last eight bytes keep their textual order.
    val bytes = Array(0x33, 0x22, 0x11, 0x00, 0x55, 0x44, 0x77, 0x66, 0x88, 0x99, 0xaa, 0xbb, 0xcc, 0xdd, 0xee, 0xff).map(_.toByte)
    assertArrayEquals(bytes, uuid.toByteArray)
    assertEquals(uuid, bytes.toUuid)
  }

  @Test
  def registryRefusesWholeBatchesThatRepeatAnEntry(): Unit = {
    val registry = new ModelClassRegistry
    registry.registerClasses(ModelClasses.all)
    assertTrue(registry.waitForNewModelClasses())
    val constant = ModelClasses.all(classOf[ModelConstant].getName)
    assertSame(constant, registry.classInfo(classOf[ModelConstant].getName).get)

    val fresh = ClassInfo(classOf[ModelConstant], ModelConstant.apply)
    // This batch clashes on the ModelConstant name, and the assertion below shows that its new
    // "New" entry is not kept either.
    assertThrows(classOf[IllegalArgumentException], () => registry.registerClasses(Map("New" -> fresh, classOf[ModelConstant].getName -> fresh)))
    assertThrows(classOf[IllegalArgumentException], () => registry.registerClasses(Map("New" -> constant)))
    assertEquals(None, registry.classInfo("New"))
  }

  @Test
  def modelDataConvertsToTheAskedType(): Unit = {
    val data = ModelData(Map("List" -> Vector(1, 2), "Empty" -> "", "Text" -> "x", "Null" -> null, "Int" -> 3))
    assertEquals(java.util.List.of(1, 2), data[java.util.List[Int]]("List"))
    assertEquals(Vector(1, 2), data[IndexedSeq[Int]]("List"))
    // Empty strings and nulls both read as None for Option types, while the same empty string read
    // as String stays "".
    assertEquals((None, Some("x"), None, Some(3)), (data[Option[String]]("Empty"), data[Option[String]]("Text"), data[Option[String]]("Null"), data[Option[Int]]("Int")))
    assertEquals("", data[String]("Empty"))
  }
}
