package com.ximalaya.ting.android.opensdk.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class EncodeUtils {

	/**
	 * URL-encodes the text as UTF-8.
	 */
	public static String encode(String str) {
		try {
			return URLEncoder.encode(str, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// every Java runtime supports UTF-8
			throw new IllegalStateException(e);
		}
	}
}
