/*
 * Receives a request's outcome: a parsed JSON object, a JSON array, or a XimalayaException on
 * failure.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 请求监听.
 * 
 * @see org.json.JSONObject
 * @see org.json.JSONArray
 */
public interface ResponseListener {

	public void onJsonObject(JSONObject jsonObject);

	public void onJsonArray(JSONArray jsonArray);

	public void onError(XimalayaException e);
}
