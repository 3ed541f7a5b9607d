package com.cyviren.core.http;

/**
 * A listener used for handling the http response.
 * 
 */
public interface HttpResponseListener {
	void onResponse(int status, String content);
}
