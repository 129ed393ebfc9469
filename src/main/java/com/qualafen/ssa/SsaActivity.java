/*
 * Root activity of the app, inheriting all its behaviour from TiRootActivity unchanged.
 */
package com.qualafen.ssa;

public final class SsaActivity
	extends org.appcelerator.titanium.TiRootActivity
{
}
