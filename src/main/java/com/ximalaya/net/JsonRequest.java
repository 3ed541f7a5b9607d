package com.ximalaya.net;

import com.ximalaya.volley.ErrorListener;
import com.ximalaya.volley.Listener;
import com.ximalaya.volley.NetworkResponse;
import com.ximalaya.volley.Request;
import com.ximalaya.volley.Response;
import com.ximalaya.volley.VolleyLog;

import java.io.UnsupportedEncodingException;

/**
 * 服务器返回的Json格式为 array或Object
 * 
 */
public abstract class JsonRequest<T> extends Request<T> {

	/** Content type for request. */
	private static final String CONTENT_TYPE = String.format("application/json; charset=%s", "utf-8");
	/** Post data */
	private final String requestBody;

	private final Listener<T> responseListener;

	/**
	 * Creates a new request with the given method.
	 * 
	 * @param method
	 *            the request method to use
	 * @param url
	 *            URL to fetch the JSON at
	 * @param requestBody
	 *            the request body, or null
	 * @param listener
	 *            Listener to receive the JSON response
	 * @param errorListener
	 *            Error listener
	 */
	public JsonRequest(int method, String url, String requestBody, Listener<T> listener, ErrorListener errorListener) {
		super(method, url, errorListener);
		responseListener = listener;
		this.requestBody = requestBody;
	}

	@Override
	protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

	@Override
	protected void deliverResponse(T response) {
		responseListener.onResponse(response);
	}

	@Override
	public String getBodyContentType() {
		return getContentType();
	}

	@Override
	public byte[] getBody() {
		return encodeRequestBody();
	}

	@Override
	public String getContentType() {
		return CONTENT_TYPE;
	}

	@Override
	public byte[] encodeRequestBody() {
		try {
			return requestBody == null ? null : requestBody.getBytes("utf-8");
		} catch (UnsupportedEncodingException uee) {
			VolleyLog.error("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
			return null;
		}
	}

}
