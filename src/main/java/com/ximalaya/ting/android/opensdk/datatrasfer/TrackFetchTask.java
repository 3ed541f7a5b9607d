/*
 * Runs on a worker thread to browse tracks. It triggers an OTP request with the signed common
 * parameters, then passes the caller's map unchanged to TrackApi.browseTracks. A XimalayaException
 * is logged and delivered to the callback's onError.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer;

import com.ximalaya.ting.android.opensdk.util.Logger;

import java.util.Map;

class TrackFetchTask implements Runnable {
	
	private final Map params;
	private final DataCallback callback;
	final XimalayaApi owner;
	
	TrackFetchTask(XimalayaApi owner, Map params, DataCallback callback){
		this.owner = owner;
		this.params = params;
		this.callback = callback;
	}

	@Override
	public void run() {
		try {
			// Unlike the album tasks, nothing is added to params after this call, so no "otp" or
			// "count" entry is written.
			OtpManager.getInstance().requestOtp(owner.getSignedParams());
			TrackApi.browseTracks(params, XimalayaApi.getInstance().getAppSecret(), callback);
		} catch (XimalayaException e) {
			Logger.logInfo("XiMaLaYaSDK",e.toString());
            callback.onError(e);
		}
		
	}

}
