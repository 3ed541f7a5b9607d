/*
 * Keeps one cached one-time password for the SDK. requestOtp starts at most one background fetch
 * at a time on a single-thread executor, and fetchOtp waits for that fetch and caches its otp
 * value. While no otp is cached, requestOtp must run before fetchOtp, because fetchOtp reads the
 * stored Future. clearOtp empties the cache so that the next requestOtp fetches again.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.text.TextUtils;

import com.ximalaya.ting.android.opensdk.util.Logger;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class OtpManager {

	private volatile static OtpManager instance;

	private ExecutorService executor = Executors.newSingleThreadExecutor();

	private volatile Future<JSONObject> otpFuture = null;

	private volatile String otp = "";

	/**
	 * Works as an in-flight flag: it is set to 1 on submit and reset to 0 on every exit from
	 * fetchOtp, success or failure, so a failed fetch can be retried.
	 */
	private volatile int pendingRequests = 0;

	public void clearOtp() {
		otp = "";
	}

	public static OtpManager getInstance() {
		if (instance == null) {

			synchronized (OtpManager.class) {
				if (instance == null) {
					instance = new OtpManager();
				}
			}
		}
		return instance;
	}

	/**
	 * async request otp
	 * 
	 * @param params
	 *            request params
	 */
	public synchronized void requestOtp(Map<String, Object> params) {
		// Skips submitting while a fetch is pending or an otp is cached. The synchronized method
		// keeps two threads from both seeing zero.
		if (pendingRequests < 1 && TextUtils.isEmpty(otp)) {
			pendingRequests++;
			OtpFetchTask task = new OtpFetchTask(this, params);
			otpFuture = executor.submit(task);
		}

	}

	public String fetchOtp() throws XimalayaException {

		Logger.logInfo("PodcastSDK", "begin fetch otp..." + otp);

		if (otp.equals("")) {
			try {
				// Blocks the calling thread for up to 15000 ms. A timeout, an interruption or a
				// failure in the task each become a XimalayaException.
				JSONObject jsonObject = otpFuture.get(15000,
						TimeUnit.MILLISECONDS);
				if (jsonObject.has("otp")) {
					try {
						otp = jsonObject.getString("otp");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					pendingRequests = 0;
				} else {
					pendingRequests = 0;
					throw new XimalayaException("fetch otp exception"
							+ jsonObject.toString());
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
				pendingRequests = 0;
				throw new XimalayaException("fetch otp InterruptedException");
			} catch (ExecutionException e) {
				e.printStackTrace();
				pendingRequests = 0;
				throw new XimalayaException("fetch otp ExecutionException");
			} catch (TimeoutException e) {
				e.printStackTrace();
				pendingRequests = 0;
				throw new XimalayaException("fetch otp TimeoutException");
			}

		} else {
			pendingRequests = 0;
		}

		return otp;
	}

}
