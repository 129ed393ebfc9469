// Stand-in for the Titanium SDK's V8 runtime (outside code no registry serves): it keeps the external
// modules added to it, and runs no JavaScript; it logs each script it is handed.
package org.appcelerator.kroll.runtime.v8;

import android.util.Log;
import java.util.LinkedHashMap;
import java.util.Map;

import org.appcelerator.kroll.KrollRuntime;

public final class V8Runtime extends KrollRuntime {

	private final Map<String, Class<?>> externalModules = new LinkedHashMap<>();

	public void addExternalModule(String name, Class<?> bootstrap) {
		externalModules.put(name, bootstrap);
	}

	public Map<String, Class<?>> getExternalModules() {
		return externalModules;
	}

	@Override
	public void runModule(String source, String filename) {
		Log.i("V8Runtime", "Running " + filename + ", " + source.length() + " chars");
	}
}
