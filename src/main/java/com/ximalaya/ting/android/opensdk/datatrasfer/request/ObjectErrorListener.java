/*
 * Adapts Volley's error callback for JSON object requests. It sends each error and the stored
 * listener to RequestSender.handleError.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ximalaya.ting.android.opensdk.datatrasfer.ResponseListener;

/**
 * Holds the owner only to reach handleError, which is package-private.
 */
class ObjectErrorListener implements Response.ErrorListener {
	private final ResponseListener callback;
	final RequestSender owner;
	
	ObjectErrorListener(RequestSender owner, ResponseListener callback){
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		owner.handleError(error,callback);
	}

}
