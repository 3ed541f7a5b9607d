/*
 * Adapts Volley's error callback for JSON array requests. It forwards each error, together with
 * the stored listener, to RequestSender.handleError.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ximalaya.ting.android.opensdk.datatrasfer.ResponseListener;

/**
 * Has the same body as ObjectErrorListener; both share RequestSender's conversion of errors into
 * XimalayaException.
 */
class ArrayErrorListener implements Response.ErrorListener {
	private final ResponseListener callback;
	final RequestSender owner;
	
	ArrayErrorListener(RequestSender owner, ResponseListener callback){
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		owner.handleError(error,callback);
	}

}
