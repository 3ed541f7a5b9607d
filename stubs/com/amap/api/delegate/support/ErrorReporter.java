// Stand-in for the map SDK: its internal error reporter (here: the Android log).
package com.amap.api.delegate.support;

import android.util.Log;

public class ErrorReporter {
	public static void report(Throwable t, String className, String method) {
		Log.e("amap", className + "." + method, t);
	}
}
