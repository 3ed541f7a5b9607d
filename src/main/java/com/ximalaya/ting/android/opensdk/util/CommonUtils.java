package com.ximalaya.ting.android.opensdk.util;

import com.ximalaya.ting.android.opensdk.datatrasfer.OtpManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class CommonUtils {

	/**
	 * Joins the params as key=value pairs separated by '&'. Values go in as they are; a value that
	 * needs URL encoding is encoded first with encodeParam.
	 */
	public static String toQueryString(Map<String, Object> params) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			if (sb.length() > 0) {
				sb.append("&");
			}
			sb.append(entry.getKey()).append("=").append(entry.getValue());
		}
		return sb.toString();
	}

	/**
	 * URL-encodes the value under key, in place, and returns the same map. An absent key is left
	 * out.
	 */
	public static Map<String, Object> encodeParam(Map<String, Object> params, String key) {
		Object value = params.get(key);
		if (value != null) {
			params.put(key, EncodeUtils.encode(value.toString()));
		}
		return params;
	}

	/**
	 * Reads the stream to its end as UTF-8 text and closes it.
	 */
	public static String readStream(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int count;
		try {
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
		} finally {
			in.close();
		}
		return out.toString("UTF-8");
	}

	/**
	 * An error the server reports (error_no set) can mean the OTP has expired or was refused, so
	 * it is dropped and the next request fetches a fresh one.
	 */
	public static void handleErrorCode(int errorNo) {
		if (errorNo != 0) {
			OtpManager.getInstance().clearOtp();
		}
	}
}
