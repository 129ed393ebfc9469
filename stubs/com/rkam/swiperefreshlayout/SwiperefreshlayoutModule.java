// Stand-in for the module class of com.rkam.swiperefreshlayout, a third-party Titanium module no registry serves.
package com.rkam.swiperefreshlayout;

import org.appcelerator.titanium.TiApplication;

public final class SwiperefreshlayoutModule {

	public static void onAppCreate(TiApplication app) {
	}
}
