/*
 * Forwards a successful JSON array response from Volley straight to the SDK ResponseListener's
 * onJsonArray, without parsing or checking it.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer.request;

import com.android.volley.Response;
import com.ximalaya.ting.android.opensdk.datatrasfer.ResponseListener;

import org.json.JSONArray;

class JsonArrayListener implements Response.Listener<JSONArray> {
	private final ResponseListener callback;
	final RequestSender owner;
	
	JsonArrayListener(RequestSender owner, ResponseListener callback){
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onResponse(JSONArray jsonArray) {
		callback.onJsonArray(jsonArray);
	}

}
