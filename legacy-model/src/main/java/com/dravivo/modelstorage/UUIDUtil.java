package com.dravivo.modelstorage;

import java.util.UUID;

/** Converts UUIDs stored as byte arrays with reordered leading bytes
 * into Java UUIDs.
 */
public class UUIDUtil {

	/** Creates a UUID from a 16-byte array.
	 * 
	 * The first eight bytes are stored in little-endian groups (4, 2, 2 bytes),
	 * the last eight bytes in big-endian order.
	 */
	public static UUID createUUIDFromByteArray(byte[] guid)
	{
		long mostSigBits = 0L;
		long leastSigBits = 0L;
		
		// Checked only with assertions enabled; shorter arrays otherwise fail with an index error.
		assert(guid.length == 16);
		
		// This rebuilds the little-endian groups of the first eight bytes.
		mostSigBits = (mostSigBits << 8) | (guid[3] & 0xff); // was 0
		mostSigBits = (mostSigBits << 8) | (guid[2] & 0xff); // was 1
		mostSigBits = (mostSigBits << 8) | (guid[1] & 0xff); // was 2
		mostSigBits = (mostSigBits << 8) | (guid[0] & 0xff); // was 3

		mostSigBits = (mostSigBits << 8) | (guid[5] & 0xff); // was 4
		mostSigBits = (mostSigBits << 8) | (guid[4] & 0xff); // was 5

		mostSigBits = (mostSigBits << 8) | (guid[7] & 0xff); // was 6
		mostSigBits = (mostSigBits << 8) | (guid[6] & 0xff); // was 7
		
		// From 8-16 we have a big-endian representation.
		for (int x = 8; x < 16; ++x) {
			leastSigBits = (leastSigBits << 8) | (guid[x] & 0xff); // was 8-15
		}
		
		return new UUID(mostSigBits,  leastSigBits);
	}
}
