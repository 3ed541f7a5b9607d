/*
 * Runs on a worker thread to fetch categories. It first asks OtpManager for an OTP using the
 * owner's signed common parameters, then adds that OTP to the caller's map under "otp" and hands
 * the map to CategoryApi. Any XimalayaException on the way is logged and passed to the callback.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer;

import com.ximalaya.ting.android.opensdk.util.Logger;

import java.util.Map;

class AlbumFetchTask implements Runnable{
	
	/**
	 * The caller's map itself, not a copy, so the "otp" entry written in run stays visible to the
	 * caller.
	 */
	private final Map params;
	private final DataCallback callback;
	/**
	 * Always the XimalayaApi singleton, because its constructor is private and getInstance is the
	 * only place one is created.
	 */
	final XimalayaApi owner;
	
	AlbumFetchTask(XimalayaApi owner, Map params, DataCallback callback){
		this.owner = owner;
		this.params = params;
		this.callback = callback;
	}

	@Override
	public void run() {
		// Order matters: fetchOtp is read only after requestOtp has run with the signed
		// parameters.
		try {
			OtpManager.getInstance().requestOtp(owner.getSignedParams());
			params.put("otp",OtpManager.getInstance().fetchOtp());
			CategoryApi.getCategories(params, XimalayaApi.getInstance().getAppSecret(), callback);
		} catch (XimalayaException e) {
			Logger.logInfo("XiMaLaYaSDK",e.toString());
            callback.onError(e);
		}
		
	}

}
