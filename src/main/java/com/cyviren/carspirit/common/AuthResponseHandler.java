/*
 * Turns a raw HTTP reply into a JsonResultCallback call: a 200 status with text is parsed into a
 * JSONObject, and any other reply yields a null result along with its original status.
 */
package com.cyviren.carspirit.common;

import android.util.Log;

import com.cyviren.core.http.HttpResponseListener;
import com.cyviren.utils.VLog;

import org.json.JSONException;
import org.json.JSONObject;

class AuthResponseHandler implements HttpResponseListener
{
	final AuthHttpClient client;
	final JsonResultCallback callback;
	
	AuthResponseHandler(AuthHttpClient client, JsonResultCallback callback)
	{
		this.client = client;
		this.callback = callback;
	}

	@Override
	public void onResponse(int status, String text)
	{
		try
		{
			if (this.callback != null)
			{
				// For example, a 404 reply reaches the callback as (404, null), and so does a 200
				// reply with null text.
				if (text != null & status == 200)
				{
					JSONObject json = new JSONObject(text);
					this.callback.onResult(status, json);
				}
				else
				{
					this.callback.onResult(status, null);
				}
			}
		}
		catch (JSONException e)
		{
			// A 200 body that fails to parse is logged and reported as (200, null).
			VLog.error("CarspiritAuth", Log.getStackTraceString(e));
			this.callback.onResult(status, null);
		}
	}
	
}
