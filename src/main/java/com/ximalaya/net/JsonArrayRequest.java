/*
 * Parses a response body holding a JSON array into a JSONArray, for a request built with method
 * code 0 and no body.
 */
package com.ximalaya.net;

import com.ximalaya.volley.ErrorListener;
import com.ximalaya.volley.Listener;
import com.ximalaya.volley.NetworkResponse;
import com.ximalaya.volley.ParseError;
import com.ximalaya.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 服务器返回的Json格式为array<br>
 * 如 [{ "id": "1", "name": "2"}]
 * 
 */
public class JsonArrayRequest extends JsonRequest<JSONArray> {

	public JsonArrayRequest(String url, Listener<JSONArray> listener, ErrorListener errorListener) {
		// A null body means JsonRequest.encodeRequestBody returns null, so nothing is written
		// after the URL.
		super(0, url, null, listener, errorListener);
	}

	@Override
	protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
		try {
			// The body is decoded with the charset from the response headers; an unknown charset
			// or malformed JSON comes back as a ParseError result, not an exception.
			final String body = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
			return Response.success(new JSONArray(body), HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (JSONException je) {
			return Response.error(new ParseError(je));
		}
	}

}
