/*
 * Supplies the app's fixed metadata to the Titanium runtime: every getter returns a constant, and
 * the constructor ignores its application argument, so the values never change at run time.
 */
package com.qualafen.ssa;

public final class SsaAppInfo
	implements org.appcelerator.titanium.ITiAppInfo
{
	private static final String LCAT = "AppInfo";

	/**
	 * The application argument matches how SsaApplication builds this object, but nothing is
	 * stored from it.
	 */
	public SsaAppInfo(org.appcelerator.titanium.TiApplication app) {
	}

	public java.lang.String getDeployType() {
		return "production";
	}

	public java.lang.String getId() {
		return "com.qualafen.ssa";
	}

	public java.lang.String getName() {
		return "SSA";
	}

	public java.lang.String getVersion() {
		return "1.0.2";
	}

	public java.lang.String getPublisher() {
		return "Example Studio";
	}

	public java.lang.String getUrl() {
		return "https://www.app.example";
	}

	public java.lang.String getCopyright() {
		return "2017 by Example Studio";
	}

	public java.lang.String getDescription() {
		return "undefined";
	}

	public java.lang.String getIcon() {
		return "appicon.png";
	}

	public boolean isAnalyticsEnabled() {
		
		return false;
	}

	public java.lang.String getGUID() {
		return "00000000-0000-0000-0000-000000000000";
	}

	public boolean isFullscreen() {
		return false;
	}

	public java.lang.String getBuildType() {
		return "";
	}
}
