/*
 * Serves the app's bundled script and JSON assets to the Titanium runtime by path. A fixed table
 * maps each path to an offset and length in one shared static byte array. readAsset looks up that
 * range and passes it through TiVerify's filterDataInRange, reached by reflection, and turns the
 * resulting bytes into a String. In production deploys, the process exits if a debugger is
 * attached, before any asset is read.
 */
package com.qualafen.ssa;

import android.os.Debug;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;

public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
	/**
	 * ISO-8859-1 encodes each char as exactly one byte, so the offsets in the asset table index
	 * this array directly; it is built once at class load and shared by every read.
	 */
	private static final byte[] assetsBytes = Charset.forName("ISO-8859-1").encode(initAssetsBytes()).array();

	/**
	 * Marks one asset's bytes inside assetsBytes as a start offset plus a byte count.
	 */
	private static class Range
	{
		int offset;
		int length;

		public Range(int offset, int length)
		{
			this.offset = offset;
			this.length = length;
		}
	}

	/**
	 * The ranges are back to back: each offset is the previous offset plus its length, e.g. CFG.js
	 * covers 0 to 736, where moment.js starts.
	 */
	private static final Map<String, Range> assets = initAssets();

	private static Map<String, Range> initAssets()
	{
		Map<String, Range> assets = new HashMap<String, Range>();
		assets.put("alloy/CFG.js", new Range(0, 736));
		assets.put("alloy/moment.js", new Range(736, 48288));
		assets.put("app.js", new Range(49024, 2192));
		assets.put("alloy/backbone.js", new Range(51216, 16400));
		assets.put("alloy/constants.js", new Range(67616, 6160));
		assets.put("alloy/controllers/BaseController.js", new Range(73776, 2384));
		assets.put("alloy/controllers/calendar/calendar.js", new Range(76160, 8608));
		assets.put("alloy/controllers/calendar/event.js", new Range(84768, 8256));
		assets.put("alloy/controllers/calendar/filter.js", new Range(93024, 9456));
		assets.put("alloy/controllers/container/splash.js", new Range(102480, 1184));
		assets.put("alloy/controllers/containerstart.js", new Range(103664, 9776));
		assets.put("alloy/controllers/demopin.js", new Range(113440, 6336));
		assets.put("alloy/controllers/home/home.js", new Range(119776, 7056));
		assets.put("alloy/controllers/home/newsItem.js", new Range(126832, 2672));
		assets.put("alloy/controllers/index.js", new Range(129504, 4960));
		assets.put("alloy/controllers/info/info.js", new Range(134464, 3632));
		assets.put("alloy/controllers/login.js", new Range(138096, 7040));
		assets.put("alloy/controllers/messaging/filter.js", new Range(145136, 4528));
		assets.put("alloy/controllers/messaging/message.js", new Range(149664, 4576));
		assets.put("alloy/controllers/messaging/messaging.js", new Range(154240, 7408));
		assets.put("alloy/controllers/news/news.js", new Range(161648, 4320));
		assets.put("alloy/controllers/news/newsitem.js", new Range(165968, 4704));
		assets.put("alloy/controllers/web.js", new Range(170672, 2496));
		assets.put("alloy/styles/calendar/calendar.js", new Range(173168, 3632));
		assets.put("alloy/styles/calendar/event.js", new Range(176800, 3072));
		assets.put("alloy/styles/calendar/filter.js", new Range(179872, 5792));
		assets.put("alloy/styles/container/splash.js", new Range(185664, 992));
		assets.put("alloy/styles/containerstart.js", new Range(186656, 3520));
		assets.put("alloy/styles/demopin.js", new Range(190176, 3232));
		assets.put("alloy/styles/home/home.js", new Range(193408, 3376));
		assets.put("alloy/styles/home/newsItem.js", new Range(196784, 1408));
		assets.put("alloy/styles/index.js", new Range(198192, 1472));
		assets.put("alloy/styles/info/info.js", new Range(199664, 1488));
		assets.put("alloy/styles/login.js", new Range(201152, 3888));
		assets.put("alloy/styles/messaging/filter.js", new Range(205040, 2304));
		assets.put("alloy/styles/messaging/message.js", new Range(207344, 2272));
		assets.put("alloy/styles/messaging/messaging.js", new Range(209616, 2384));
		assets.put("alloy/styles/news/news.js", new Range(212000, 2512));
		assets.put("alloy/styles/news/newsitem.js", new Range(214512, 2240));
		assets.put("alloy/styles/web.js", new Range(216752, 1296));
		assets.put("alloy/sync/localStorage.js", new Range(218048, 1104));
		assets.put("alloy/sync/properties.js", new Range(219152, 1136));
		assets.put("alloy/sync/sql.js", new Range(220288, 7408));
		assets.put("alloy/underscore.js", new Range(227696, 14400));
		assets.put("alloy/widget.js", new Range(242096, 816));
		assets.put("alloy/widgets/android_tabs/controllers/widget.js", new Range(242912, 7664));
		assets.put("alloy/widgets/android_tabs/styles/widget.js", new Range(250576, 2528));
		assets.put("alloy/widgets/btn/controllers/widget.js", new Range(253104, 2848));
		assets.put("alloy/widgets/btn/styles/widget.js", new Range(255952, 1488));
		assets.put("alloy/widgets/indicators/controllers/widget.js", new Range(257440, 2784));
		assets.put("alloy/widgets/indicators/styles/widget.js", new Range(260224, 1680));
		assets.put("alloy/widgets/monthPicker/controllers/widget.js", new Range(261904, 2496));
		assets.put("alloy/widgets/monthPicker/styles/widget.js", new Range(264400, 1616));
		assets.put("alloy/widgets/navbar/controllers/widget.js", new Range(266016, 4592));
		assets.put("alloy/widgets/navbar/styles/widget.js", new Range(270608, 2384));
		assets.put("alloy/widgets/nl.fokkezb.pullToRefresh/controllers/widget.js", new Range(272992, 1696));
		assets.put("alloy/widgets/nl.fokkezb.pullToRefresh/styles/widget.js", new Range(274688, 1040));
		assets.put("alloy/widgets/widebtn/controllers/widget.js", new Range(275728, 3856));
		assets.put("alloy/widgets/widebtn/styles/widget.js", new Range(279584, 1712));
		assets.put("alloy.js", new Range(281296, 6512));
		assets.put("analytics_lib.js", new Range(287808, 416));
		assets.put("contact.js", new Range(288224, 1312));
		assets.put("data.js", new Range(289536, 2688));
		assets.put("dialogs.js", new Range(292224, 512));
		assets.put("globals.js", new Range(292736, 2288));
		assets.put("htmllabel.js", new Range(295024, 2784));
		assets.put("pns.js", new Range(297808, 1184));
		assets.put("_app_props_.json", new Range(298992, 160));

        // Read-only after class initialisation, so concurrent readAsset calls only ever read this
        // map.
        return Collections.unmodifiableMap(assets);
	}

	@Override
	public String readAsset(String path)
	{
		// Production builds exit when a debugger is attached
		TiApplication app = TiApplication.getInstance();
		// Stays false when no TiApplication instance exists yet, which skips the debugger check
		// entirely.
		boolean production = false;
        if (app != null)
        {
        	production = "production".equals(app.getAppInfo().getDeployType());
        }
        // Both a production deploy type and an attached debugger are required; exit status 1 ends
        // the process before any range is decoded.
        if (production && Debug.isDebuggerConnected()) {
        	Log.e("AssetCryptImpl", "Illegal State. Exit.");
        	System.exit(1);
        }

		// Keys must match exactly, including case and with no leading slash. An unknown path
		// yields null without calling the decoder.
		Range asset = assets.get(path);
		// new String uses the platform default charset on the decoded bytes.
		return (asset == null) ? null : new String(filterDataInRange(assetsBytes, asset.offset, asset.length));
	}

	/** Decodes a range of the asset bytes through TiVerify, looked up by reflection. */
	private static byte[] filterDataInRange(byte[] encrypted, int offset, int length)
	{
		// Any failure below leaves this as an empty array. readAsset then returns an empty string
		// rather than null, which keeps a decode failure distinct from an unknown path.
		byte[] decrypted;
		try {
			// getMethod finds only a public method with the exact (byte[], int, int) signature. A
			// missing class or method throws here and lands in the catch.
			Class<?> verifier = Class.forName("org.appcelerator.titanium.TiVerify");
			java.lang.reflect.Method method = verifier.getMethod("filterDataInRange", encrypted.getClass(), int.class, int.class);
		    // The Class object is passed as the receiver, which invoke ignores for a static
		    // method. Exceptions thrown inside the decoder arrive wrapped in
		    // InvocationTargetException and are caught below.
		    decrypted = (byte[]) method.invoke(verifier, encrypted, offset, length);
		} catch(Exception e) {
			Log.e("AssetCryptImpl", "Unable to load asset data.", e);
			decrypted = new byte[0];
		}
		return decrypted;
	}

	/**
	 * The app's encrypted scripts are hidden by the code and are not in the sources, so this is a
	 * blank buffer of the data's full length, where the last range ends; nothing is decoded.
	 */
	private static CharBuffer initAssetsBytes()
	{
		// 299152 is 298992 plus 160, the end of the _app_props_.json range. A table entry reaching
		// past this size would index beyond assetsBytes.
		return CharBuffer.allocate(299152);
	}
}
