/*
 * Boots the app by installing its metadata and asset decryption after the base setup, then
 * building a V8 runtime with four external module bootstraps and starting the Kroll runtime with
 * it. After that, modules run their app-create hooks and their descriptive info is recorded.
 * Modules are added to the runtime before KrollRuntime.init receives it.
 */
package com.qualafen.ssa;

public final class SsaApplication extends org.appcelerator.titanium.TiApplication {

	private static final String TAG = "SsaApplication";

	@Override
	public void onCreate() {
		super.onCreate();

		// Assigned before postAppInfo, so that call sees this app's metadata.
		appInfo = new SsaAppInfo(this);
		postAppInfo();
		org.appcelerator.kroll.util.KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
		org.appcelerator.kroll.runtime.v8.V8Runtime runtime = new org.appcelerator.kroll.runtime.v8.V8Runtime();
		runtime.addExternalModule("com.rkam.swiperefreshlayout", com.rkam.swiperefreshlayout.SwiperefreshlayoutBootstrap.class);
		runtime.addExternalModule("ti.flurry", ti.flurry.FlurryAndroidBootstrap.class);
		runtime.addExternalModule("ti.map", ti.map.MapBootstrap.class);
		runtime.addExternalModule("ti.goosh", ti.goosh.TiGooshBootstrap.class);
		// Starts the runtime only after all four external modules are registered on it;
		// postOnCreate follows once it is running.
		org.appcelerator.kroll.KrollRuntime.init(this, runtime);
		postOnCreate();
		com.rkam.swiperefreshlayout.SwiperefreshlayoutModule.onAppCreate(this);
		// Each module's info is recorded after its onAppCreate hook; the map and ti.goosh modules
		// get info entries but no hook call here.
		org.appcelerator.kroll.KrollModule.addCustomModuleInfo(new org.appcelerator.kroll.KrollModuleInfo("swiperefreshlayout", "com.rkam.swiperefreshlayout", "fc0f2168-ac27-4239-bcb0-c51d7683eb05", "1.0.1", "Titanium version of SwipeRefreshLayout", "Alex Sample", "Specify your license", "Copyright (c) 2016 by Your Company"));
		ti.flurry.FlurryAndroidModule.onAppCreate(this);
		org.appcelerator.kroll.KrollModule.addCustomModuleInfo(new org.appcelerator.kroll.KrollModuleInfo("flurry_android", "ti.flurry", "cb18a7d2-baa4-4c0d-a0b1-b07b8676f2ec", "2.0.0", "Flurry event reporting module", "Jordan Example", "Apache License, Version 2.0", "Copyright (c) 2010-2014 by Appcelerator, Inc."));
		org.appcelerator.kroll.KrollModule.addCustomModuleInfo(new org.appcelerator.kroll.KrollModuleInfo("map", "ti.map", "f0d8fd44-86d2-4730-b67d-bd454577aeee", "3.0.0", "External version of Map module to support new Google Map v2 sdk", "Casey Placeholder", "Apache Public License v2", "Copyright (c) 2013-2016 by Appcelerator, Inc."));
		org.appcelerator.kroll.KrollModule.addCustomModuleInfo(new org.appcelerator.kroll.KrollModuleInfo("ti.goosh", "ti.goosh", "5ad17cbc-1fed-4f20-8f27-6d1baa49ea9f", "2.0.7", "ti.goosh", "Morgan Sample", "MIT", "Copyright (c) 2016 by Example Labs"));
	}

	/**
	 * Empty override, so no custom module check runs when the root activity starts.
	 */
	@Override
	public void verifyCustomModules(org.appcelerator.titanium.TiRootActivity rootActivity) {
	}
}
