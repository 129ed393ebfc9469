// Stand-in for the Titanium SDK's native asset filter (outside code no registry serves). It decodes
// nothing: it hands back the bytes of the range it is given, as the app's script data is not in the
// sources.
package org.appcelerator.titanium;

import java.util.Arrays;

public final class TiVerify {

	public static byte[] filterDataInRange(byte[] data, int offset, int length) {
		return Arrays.copyOfRange(data, offset, offset + length);
	}
}
