/*
 * Converts between 16-byte arrays and UUIDs through implicit extension methods. The first eight
 * bytes hold the most significant half with bytes 0–3, 4–5 and 6–7 each reversed. The last eight
 * hold the least significant half in plain big-endian order, and toByteArray applies the inverse
 * of toUuid's permutation.
 */
package com.dravivo.modelstorage

import java.util.UUID
import java.nio.ByteBuffer

object UuidUtil {
  implicit class RichByteArray(val data: Array[Byte]) extends AnyVal {
    def toUuid: UUID = {
      var msb = 0L
      var lsb = 0L
      assert(data.length == 16)
      // Compute MSB. Note some permutation in the ordering
      msb = msb << 8 | (data(3) & 0xff)
      msb = msb << 8 | (data(2) & 0xff)
      msb = msb << 8 | (data(1) & 0xff)
      msb = msb << 8 | (data(0) & 0xff)

      msb = msb << 8 | (data(5) & 0xff)
      msb = msb << 8 | (data(4) & 0xff)

      msb = msb << 8 | (data(7) & 0xff)
      msb = msb << 8 | (data(6) & 0xff)

      // Compute LSB
      for (i <- 8 until 16) {
        lsb = lsb << 8 | (data(i) & 0xff)
      }
      return new UUID(msb, lsb)
    }
  }
  implicit class RichUuid(val uuid: UUID) extends AnyVal {
    def toByteArray: Array[Byte] = {
      val longInBytes = 8
      val msbBytes: Array[Byte] =
        // ByteBuffer is big-endian by default, so index 0 is the top byte.
        ByteBuffer.allocate(longInBytes).putLong(uuid.getMostSignificantBits).array
      val lsbBytes: Array[Byte] =
        ByteBuffer.allocate(longInBytes).putLong(uuid.getLeastSignificantBits).array

      val uuidBytes = new Array[Byte](16)

      uuidBytes(3) = msbBytes(0)
      uuidBytes(2) = msbBytes(1)
      uuidBytes(1) = msbBytes(2)
      uuidBytes(0) = msbBytes(3)
      uuidBytes(5) = msbBytes(4)
      uuidBytes(4) = msbBytes(5)
      uuidBytes(7) = msbBytes(6)
      uuidBytes(6) = msbBytes(7)

      System.arraycopy(lsbBytes, 0, uuidBytes, longInBytes, lsbBytes.length)

      return uuidBytes
    }
  }
}
