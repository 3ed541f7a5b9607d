/*
 * Runs the request held by CyvirenHttp synchronously with a new Apache HttpClient and passes the
 * result to that object's listener. Only status 200 yields a body, read through
 * CyvirenHttp.readResponse. Any other status, a protocol error (605) or an I/O error (600) is
 * reported with a null body.
 */
package com.cyviren.http;

import android.util.Log;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Runs the request held by CyvirenHttp on the calling thread and reports the outcome to the
 * response listener, if one is set.
 */
class HttpRequestTask implements Runnable {

	HttpRequestTask(CyvirenHttp http) {
		this.http = http;
	}

	@Override
	public void run() {
		// A new client is made for each run, so the finally block shuts down its connection
		// manager whichever path is taken.
		HttpClient httpclient = new DefaultHttpClient();

		try {
			HttpResponse response = httpclient.execute(http.request);
			int responseCode = response.getStatusLine().getStatusCode();

			if (responseCode != HttpStatus.SC_OK) {
				Log.w("HttpRequest", "Http reponse error:" + responseCode);
				if (http.responseListener != null) {
					http.responseListener.onResponse(responseCode, null);
				}
				return;
			}

			String responseString = http.readResponse(response);

			if (http.responseListener != null) {
				http.responseListener.onResponse(HttpStatus.SC_OK,
						responseString);
			}

		} catch (ClientProtocolException e) {
			e.printStackTrace();
			if (http.responseListener != null) {
				http.responseListener.onResponse(605, null);
			}

		} catch (IOException e) {
			e.printStackTrace();
			if (http.responseListener != null) {
				http.responseListener.onResponse(600, null);
			}
		} finally {
			httpclient.getConnectionManager().shutdown();
		}
	}

	final CyvirenHttp http;
}
