package com.ximalaya.ting.android.opensdk.datatrasfer.request;

import com.ximalaya.a.v;
import com.ximalaya.ting.android.opensdk.datatrasfer.ResponseListener;

import org.json.JSONObject;

/**
 * Passes a successful object response to the listener unchanged, without inspecting it.
 */
class JsonObjectListener implements v<JSONObject> {
	private final ResponseListener callback;
	final RequestSender owner;
	
	JsonObjectListener(RequestSender owner, ResponseListener callback){
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void a(JSONObject jsonObject) {
		callback.onJsonObject(jsonObject);
	}

}
