// Stand-in for the Titanium SDK's application base class (outside code no registry serves).
package org.appcelerator.titanium;

import android.app.Application;
import android.util.Log;

public abstract class TiApplication extends Application {

	private static TiApplication instance;

	protected ITiAppInfo appInfo;

	public static TiApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		Log.i("TiApplication", "Started " + getClass().getName());
	}

	public ITiAppInfo getAppInfo() {
		return appInfo;
	}

	protected void postAppInfo() {
	}

	protected void postOnCreate() {
	}

	/**
	 * Checks nothing in this stub, unlike the Titanium SDK, where this verifies the app's custom
	 * modules.
	 */
	public void verifyCustomModules(TiRootActivity rootActivity) {
	}
}
