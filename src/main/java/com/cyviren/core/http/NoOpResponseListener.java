package com.cyviren.core.http;

/**
 * A no operation listener for response case.
 *
 */
public class NoOpResponseListener implements HttpResponseListener {
	/**
	 * Use where a listener is required but the response can be ignored; status and content are
	 * discarded.
	 */
	public void onResponse(int status, String content) {
		// Does nothing here.
	}
}
