/*
 * Runs Example.main on a temporary file with console output captured, then checks that the file is
 * non-empty and that every printed line matches, in order.
 */
package com.dravivo.example

import java.io.ByteArrayOutputStream
import java.nio.file.Files

import org.junit.jupiter.api.Assertions.{assertTrue, assertEquals}
import org.junit.jupiter.api.Test

class ExampleTest {
  @Test
  def writesLoadsAndPrintsTheModel(): Unit = {
    val file = Files.createTempFile("example", ".bson")
    val output = new ByteArrayOutputStream
    // Console.withOut captures println output only while main runs.
    Console.withOut(output)(Example.main(Array(file.toString)))
    assertTrue(Files.size(file) > 0)
    assertEquals(Seq(s"Model file: $file", "modules (1): Shop", "entities (2): Shop.Customer, Shop.Order",
      "associations (2): Shop.Order_Buyer, Shop.Order_Customer", "constants (1): Shop.Currency", "images (1): Shop.Icons.Cart",
      "regular expressions (1): Shop.Email", "hash algorithm: BCRYPT, rounding mode: HALF_UP"), output.toString.linesIterator.toSeq)
  }
}
