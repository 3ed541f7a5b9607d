/*
 * True only for a non-null string of at least one character.
 */
package com.ximalaya.ting.android.opensdk.util;

public class StringUtil {

	public static boolean isNotEmpty(String str) {
		return str != null && str.length() > 0;
	}
}
