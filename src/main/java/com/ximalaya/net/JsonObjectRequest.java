/*
 * Sends an optional JSON object as the request body and parses the response body into a
 * JSONObject. Encoding or syntax failures come back as ParseError results.
 */
package com.ximalaya.net;

import com.ximalaya.volley.ErrorListener;
import com.ximalaya.volley.Listener;
import com.ximalaya.volley.NetworkResponse;
import com.ximalaya.volley.ParseError;
import com.ximalaya.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器返回的Json格式为Object<br>
 */
public class JsonObjectRequest extends JsonRequest<JSONObject> {

	public JsonObjectRequest(int method, String url, JSONObject jsonRequest, Listener<JSONObject> listener, ErrorListener errorListener) {
		// A null object becomes a null body string. Otherwise its toString text is sent, encoded
		// as UTF-8 by JsonRequest.
		super(method, url, (jsonRequest == null) ? null : jsonRequest.toString(), listener, errorListener);
	}

	public JsonObjectRequest(String url, JSONObject jsonRequest, Listener<JSONObject> listener, ErrorListener errorListener) {
		// Picks method code 1 when a JSON body is given and code 0 when it is null, so a body
		// never travels with code 0.
		this(jsonRequest == null ? 0 : 1, url, jsonRequest, listener, errorListener);
	}

	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		try {
			String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
			// The cache entry from HttpHeaderParser.parseCacheHeaders travels with the parsed
			// object in the success result.
			return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (JSONException je) {
			return Response.error(new ParseError(je));
		}
	}
}
