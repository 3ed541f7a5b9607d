/*
 * Produces a Base64 HMAC-SHA1 signature, keyed with the given secret, over the parameters joined
 * as key=value pairs with & and passed through EncodeUtils.encode. signParamsSorted orders the
 * keys first, so the joined string does not depend on the map's iteration order.
 */
package com.ximalaya.ting.android.opensdk.util;

import android.text.TextUtils;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaException;

import java.util.Map;
import java.util.TreeMap;

public class SignatureUtils {

	/**
	 * Signs the params with the given seed.
	 * 
	 * @param seed
	 *            signing key
	 * @param allParams
	 *            params to sign
	 * @return the signature, or null on failure
	 */
	public static String signParams(String seed,
			Map<String, Object> allParams) {

		StringBuffer sb = new StringBuffer();
		for (Map.Entry<String, Object> entry : allParams.entrySet()) {
			sb.append(entry.getKey()).append("=").append(entry.getValue())
					.append("&");
		}

		// Drops the trailing &. An empty map makes this call deleteCharAt(-1), which throws
		// outside the try below.
		sb.deleteCharAt(sb.length() - 1);

		// Stays null when encoding or signing throws, since the catch only prints the stack trace.
		String sig = null;
		try {
			String paramsUrlEncoded = EncodeUtils.encode(sb
					.toString());
			sig = HmacSigner.hmacSha1Base64String(paramsUrlEncoded,
					seed);
			Logger.logVerbose(
					"PodcastSDK",
					String.format(
							"caculateSignature, paramsStr: %s, paramsEncodedStr: %s, sig: %s",
							sb.toString(), paramsUrlEncoded, sig));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sig;
	}

	public static String signParamsSorted(String appSecret,
			Map<String, Object> allParams) throws XimalayaException {
		if (TextUtils.isEmpty(appSecret)) {
			throw new XimalayaException("appsecret can't be empty");
		}
		
		// TreeMap sorts by key, so {b=2, a=1} is always signed as a=1&b=2.
		Map<String, Object> allParamsSorted = new TreeMap<String, Object>();
		allParamsSorted.putAll(allParams);
		
		return signParams(appSecret, allParamsSorted);
	}

}
