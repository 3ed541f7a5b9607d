/*
 * Sends one HTTPS request described by a CyvirenHttps object over a connection opened by
 * HttpsConnector, optionally writes a body, and reports the outcome to the object's listener. A
 * successful read reports 200 with the whole response text. A connection that can't be opened or
 * an I/O error reports 600, a protocol error reports 605 and an SSL error reports 401, each with a
 * null body.
 */
package com.cyviren.http;

import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ProtocolException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;

import org.apache.http.HttpStatus;

class HttpsRequestTask implements Runnable {

	HttpsRequestTask(CyvirenHttps https, String body) {
		this.https = https;
		this.body = body;
	}

	@Override
	public void run() {
		HttpsURLConnection con = null;
		try {

			con = HttpsConnector.openSslConnection(https.url,
					https.certificateStream, https.certificatePassword);
			if (con == null) {
				if (https.responseListener != null) {
					https.responseListener.onResponse(600, null);
				}
				return;
			}

			// Any method other than exactly "POST" is sent as GET.
			if (https.method.equals("POST")) {
				con.setRequestMethod("POST");
			} else {
				con.setRequestMethod("GET");
			}
			con.setDoInput(true);
			con.setDoOutput(https.method.equals("POST") || (body != null && !body.isEmpty()));

			// Headers have to be set before the output stream is opened, because opening it starts
			// the connection.
			https.applyHeadersTo(con);

			if (body != null && !body.isEmpty()) {
				// For sending request
				OutputStream os = con.getOutputStream();
				BufferedWriter writer = new BufferedWriter(
						new OutputStreamWriter(os, "UTF-8"));
				writer.write(body);
				writer.flush();
				writer.close();
				os.close();
			}

			// For receiving response
			InputStream is = con.getInputStream();
			// readLine strips line terminators, so a two-line reply "a" then "b" is passed on as
			// "ab".
			BufferedReader rd = new BufferedReader(new InputStreamReader(is));
			String response = "";
			String line;
			try {
				while ((line = rd.readLine()) != null) {
					response += line;
				}
			} finally {
				rd.close();
			}
			Log.d("CyvirenHttps", "sendRequest, response: " + response);

			if (https.responseListener != null) {
				https.responseListener.onResponse(HttpStatus.SC_OK, response);
			}

		} catch (ProtocolException e) {

			e.printStackTrace();
			if (https.responseListener != null) {
				https.responseListener.onResponse(605, null);
			}

		} catch (SSLException e) {

			e.printStackTrace();
			if (https.responseListener != null) {
				https.responseListener.onResponse(401, null);
			}

		} catch (IOException e) {
			e.printStackTrace();
			if (https.responseListener != null) {
				https.responseListener.onResponse(600, null);
			}
		} finally {
			if (con != null) {
				con.disconnect();
			}
		}
	}

	final CyvirenHttps https;
	final String body;
}
