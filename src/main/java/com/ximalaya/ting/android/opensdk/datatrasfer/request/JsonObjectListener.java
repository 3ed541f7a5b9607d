/*
 * Forwards a successful JSON object response from Volley directly to the SDK ResponseListener's
 * onJsonObject, unchanged.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer.request;

import com.android.volley.Response;
import com.ximalaya.ting.android.opensdk.datatrasfer.ResponseListener;

import org.json.JSONObject;

class JsonObjectListener implements Response.Listener<JSONObject> {
	private final ResponseListener callback;
	final RequestSender owner;
	
	JsonObjectListener(RequestSender owner, ResponseListener callback){
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onResponse(JSONObject jsonObject) {
		callback.onJsonObject(jsonObject);
	}

}
