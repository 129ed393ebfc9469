// Stand-in for the Titanium SDK's asset reader (outside code no registry serves): it keeps the
// AssetCrypt the app installs and reads scripts through it.
package org.appcelerator.kroll.util;

public final class KrollAssetHelper {

	public interface AssetCrypt {
		String readAsset(String path);
	}

	private static AssetCrypt assetCrypt;

	public static void setAssetCrypt(AssetCrypt crypt) {
		assetCrypt = crypt;
	}

	public static String readAsset(String path) {
		return (assetCrypt == null) ? null : assetCrypt.readAsset(path);
	}
}
