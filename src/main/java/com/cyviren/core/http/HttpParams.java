package com.cyviren.core.http;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

public class HttpParams {
	/**
	 * LinkedHashMap keeps insertion order, so the query string lists keys in the order they were
	 * first put. Putting an existing key again replaces its value but keeps its position.
	 */
	private LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
	
	/**
	 * Sets parameter with specific type.
	 * @param key param key
	 * @param value param value
	 */
	public void put(String key, String value) {
		params.put(key, value);
	}
	
	/**
	 * Sets parameter with object type.
	 * @param key param key
	 * @param value param value
	 */
	public void put(String key, Object value) {
		// Stores the string form, so value must not be null.
		params.put(key, value.toString());
	}
	
	/**
	 * Get a parameter key set.
	 * @return key set.
	 */
	public Set<String> keys() {
		// This is the map's live key view; removing a key through it also removes the parameter.
		return params.keySet();
	}
	
	/**
	 * Gets parameter.
	 * @param key parameter key.
	 * @return corresponding value.
	 */
	public Object get(String key) {
		// Returns a String, or null if the key is absent or was put with a null String.
		return params.get(key);
	}
	
	@Override
	/**
	 * Converts to format string.
	 */
	public String toString() {
		StringBuilder builder = new StringBuilder();
   	 	boolean firstParam = true;
   	 	
		// Only String values that are neither null nor empty produce a key=value pair.
		Iterator<String> iter = params.keySet().iterator();
		while (iter.hasNext()) {
			if (firstParam) {
				firstParam = false;
			} else {
				builder.append("&");
			}
			String tag = iter.next();
			Object param = params.get(tag);
			if (param instanceof String) {
				String paramString = (String) param;
				if (!TextUtils.isEmpty(paramString)) {
					try {
						// Both key and value are URL-encoded, e.g. key "q" with value "a b&c"
						// gives "q=a+b%26c".
						builder.append(URLEncoder.encode(tag, "UTF-8") + "=" + URLEncoder.encode(paramString, "UTF-8"));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
			}
		}
		
		return builder.toString();
	}
}
