/*
 * Runs on OtpManager's executor as a Callable that POSTs the given params as a form body and
 * returns the reply parsed as a JSONObject. A 200 reply also marks XimalayaApi as initialised. Any
 * other status still yields a JSON object parsed from the error stream, and OtpManager judges
 * success by whether it has an otp key. I/O and JSON failures propagate and reach the caller
 * through the Future as an ExecutionException.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer;

import com.ximalaya.ting.android.opensdk.util.CommonUtils;
import com.ximalaya.ting.android.opensdk.util.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 使用计划任务，异步进行OTP的申请
 * 
 */
class OtpFetchTask implements Callable {

	final OtpManager manager;

	private Map<String, Object> params;

	@Override
	public Object call() throws IOException, JSONException {
		return generateOtp();
	}

	public OtpFetchTask(OtpManager manager, Map params) {
		this.manager = manager;
		this.params = params;
	}

	public JSONObject generateOtp() throws IOException, JSONException {

		StringBuilder sb = new StringBuilder();
		// Values are appended through plain toString with no encoding. Params must hold at least
		// one entry, since an empty map leaves the deleteCharAt(-1) below to throw.
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			sb.append(entry.getKey()).append("=");
			sb.append(entry.getValue()).append("&");
		}
		sb.deleteCharAt(sb.length() - 1);

		Logger.logInfo("PodcastSDK", sb.toString());

		HttpURLConnection connection = null;
		PrintWriter writer = null;
		BufferedReader reader = null;
		try {
			// 服务器地址
			String serverURL = "http://api.podcast.example/openapi-platformcoorp-authenticate-app/platformcoorp/generate_otp";
			// 建立链接并获取数据：
			URL url = new URL(serverURL);
			connection = (HttpURLConnection) url.openConnection();
			// Only the connect phase is bounded here, to 5000 ms. The 15000 ms Future.get in
			// OtpManager.fetchOtp bounds how long the caller waits.
			connection.setConnectTimeout(5000);
			connection.setRequestMethod("POST");

			// 设置允许输出（发送POST请求必须设置允许输出）
			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setUseCaches(false);

			// Content-Type:application/x-www-form-urlencoded
			connection.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			connection.setRequestProperty("Content-Length",
					String.valueOf(sb.length()));

			// 获取输出流
			writer = new PrintWriter(connection.getOutputStream());
			writer.write(sb.toString());
			writer.flush();

			int responseCode = connection.getResponseCode();
			String httpEntityContent;
			// Only a 200 response sets XimalayaApi to initialised. For other statuses the error
			// stream is read so the server's JSON error body can still be parsed.
			if (200 == (responseCode)) {
				InputStream in = connection.getInputStream();
				httpEntityContent = CommonUtils.readStream(in);
				XimalayaApi.getInstance().setInitialized(true);
			} else {
				InputStream in = connection.getErrorStream();
				httpEntityContent = CommonUtils.readStream(in);
			}
			JSONObject jsonObject = new JSONObject(httpEntityContent);

			Logger.logInfo("PodcastSDK", httpEntityContent.toString());

			return jsonObject;
		} catch (Exception e) {
			throw e;
		} finally {

			connection.disconnect();

			try {
				if (writer != null) {
					writer.close();
				}

				if (reader != null) {
					reader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
