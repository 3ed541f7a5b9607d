/*
 * Sends JSON requests to a fixed base host plus the given path; AuthResponseHandler parses each
 * reply and passes it to the caller's callback.
 */
package com.cyviren.carspirit.common;

import android.content.Context;

import com.cyviren.http.CyvirenHttp;

import org.json.JSONObject;

public class AuthHttpClient
{
	public AuthHttpClient(Context context)
	{
	}

	public void sendRequest(String method, String path, JSONObject body, JsonResultCallback callback)
	{
		String url = "http://app.example:8000" + path;
		CyvirenHttp client = new CyvirenHttp(method, url, new AuthResponseHandler(this,callback));

		client.setHeader("Content-Type", "application/json");
		
		// A null body sends the request without a payload.
		if (body != null)
			client.sendRequest(body.toString());
		else
			client.sendRequest();
	}

}
