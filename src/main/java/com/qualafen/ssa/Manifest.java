/*
 * Holds the app's custom permission names as string constants, grouped in a nested permission
 * class.
 */
package com.qualafen.ssa;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "com.qualafen.ssa.permission.C2D_MESSAGE";
		public static final String MAPS_RECEIVE = "com.qualafen.ssa.permission.MAPS_RECEIVE";
	}
}
