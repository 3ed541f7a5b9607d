/*
 * Wraps android.util.Log behind two gates: the enabled switch, checked by logInfo and logVerbose,
 * and a minimum level, checked by i and v.
 */
package com.ximalaya.ting.android.opensdk.util;

import android.util.Log;

public class Logger {

	public static int level = Log.VERBOSE;
	// default true
	public static boolean enabled = true;

	public static void i(String tag, String content) {
		// For example, with level set to Log.INFO, i still logs but v is dropped, because VERBOSE
		// ranks below INFO.
		if (level <= Log.INFO) {
			Log.i(tag, content);
		}
	}

	
	/**
	 * info level log entry
	 *
	 */
	public static void logInfo(String tag, String info) {
		if (enabled) {
			i(tag, info);
		}
	}
	
	public static void v(String tag, String content) {
		if (level <= Log.VERBOSE) {
			Log.v(tag, content);
		}
	}
	
	/**
	 * verbose level log entry
	 */
	public static void logVerbose(String tag, String info) {
		if (enabled) {
			v(tag, info);
		}
	}
	
}
