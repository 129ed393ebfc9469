/*
 * Robolectric tests that check the app built from its manifest. The first checks that the app
 * starts as the registered singleton with production app info, that the four modules are
 * registered in order with the V8 runtime and as custom module infos, and that both permissions
 * are signature-level and are the only ones requested. The second checks that launching runs
 * app.js once, and the third checks asset reads by path.
 */
package com.qualafen.ssa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import java.util.List;
import java.util.stream.Collectors;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SsaApplicationTest
{
	/**
	 * Order matters: both checks compare against the key arrays of LinkedHashMaps, so registration
	 * must happen in exactly this order.
	 */
	private static final String[] MODULES = { "com.rkam.swiperefreshlayout", "ti.flurry", "ti.map", "ti.goosh" };

	@Test
	public void startsFromTheManifestWithInfoRuntimeModulesAndPermissions() throws Exception
	{
		// Robolectric creates the manifest's application class and runs its onCreate before each
		// test, so this already sees a started app.
		TiApplication app = (TiApplication) RuntimeEnvironment.getApplication();
		assertTrue(app instanceof SsaApplication);
		assertSame(app, TiApplication.getInstance());
		assertTrue(app.getAppInfo() instanceof SsaAppInfo);
		assertEquals("production", app.getAppInfo().getDeployType());

		// If no runtime was installed through KrollRuntime.init, the cast of null passes and the
		// next line throws a NullPointerException.
		V8Runtime runtime = (V8Runtime) KrollRuntime.getInstance();
		assertArrayEquals(MODULES, runtime.getExternalModules().keySet().toArray());
		assertArrayEquals(MODULES, KrollModule.getCustomModuleInfos().keySet().toArray());

		PackageManager pm = app.getPackageManager();
		String[] permissions = { Manifest.permission.C2D_MESSAGE, Manifest.permission.MAPS_RECEIVE };
		for (String permission : permissions) {
			assertEquals(PermissionInfo.PROTECTION_SIGNATURE, pm.getPermissionInfo(permission, 0).getProtection());
		}
		PackageInfo info = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
		// assertArrayEquals also checks count and order, so the manifest must request these two
		// permissions and no others.
		assertArrayEquals(permissions, info.requestedPermissions);
	}

	@Test
	public void launcherStartsSsaActivityWhichHandsAppJsToTheRuntime()
	{
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.qualafen.ssa");
		assertEquals(SsaActivity.class.getName(),
			RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0).activityInfo.name);

		// setup() runs create, start and resume, and creating the activity hands app.js to the
		// runtime, which only logs its length.
		Robolectric.buildActivity(SsaActivity.class, launcher).setup();
		String appJs = new AssetCryptImpl().readAsset("app.js");
		List<String> runs = ShadowLog.getLogsForTag("V8Runtime").stream().map(log -> log.msg).collect(Collectors.toList());
		// Exactly one log line is expected, so app.js must run once per launch: a 2192-char script
		// gives "Running app.js, 2192 chars".
		assertEquals(List.of("Running app.js, " + appJs.length() + " chars"), runs);
	}

	@Test
	public void readsAnAssetByItsRangeAndNothingForAnUnknownPath()
	{
		AssetCryptImpl crypt = new AssetCryptImpl();
		// These lengths pin the byte range the reader maps each path to.
		assertEquals(2192, crypt.readAsset("app.js").length());
		assertEquals(160, crypt.readAsset("_app_props_.json").length());
		assertNull(crypt.readAsset("missing.js"));
		// Paths must match exactly, so a leading slash makes the path unknown.
		assertNull(crypt.readAsset("/app.js"));
	}
}
