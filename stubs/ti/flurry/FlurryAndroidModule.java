// Stand-in for the module class of ti.flurry, a third-party Titanium module no registry serves.
package ti.flurry;

import org.appcelerator.titanium.TiApplication;

public final class FlurryAndroidModule {

	public static void onAppCreate(TiApplication app) {
	}
}
