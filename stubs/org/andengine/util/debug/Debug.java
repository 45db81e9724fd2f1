package org.andengine.util.debug;

import android.util.Log;

/** Stand-in for AndEngine's Debug: errors go to the log. */
public class Debug {
	public static void e(String message) {
		Log.e("AndEngine", message);
	}

	public static void e(Throwable throwable) {
		Log.e("AndEngine", "", throwable);
	}
}
