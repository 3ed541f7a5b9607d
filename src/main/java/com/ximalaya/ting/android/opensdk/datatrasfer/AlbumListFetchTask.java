/*
 * Runs on a worker thread to fetch hot albums. It requests an OTP with the signed common
 * parameters, then writes "otp" and the configured page size as "count" into the caller's map
 * before calling AlbumApi.getHotAlbums. A XimalayaException is logged and sent to the callback's
 * onError.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer;

import com.ximalaya.ting.android.opensdk.util.Logger;

import java.util.Map;

class AlbumListFetchTask implements Runnable{
	
	private final Map params;
	private final DataCallback callback;
	final XimalayaApi owner;
	
	AlbumListFetchTask(XimalayaApi owner, Map params, DataCallback callback){
		this.owner = owner;
		this.params = params;
		this.callback = callback;
	}

	@Override
	public void run() {
		try {
			OtpManager.getInstance().requestOtp(owner.getSignedParams());
			params.put("otp",OtpManager.getInstance().fetchOtp());
			// Any "count" the caller supplied is overwritten by XimalayaApi's page size, which
			// defaults to 10.
			params.put("count", XimalayaApi.getInstance().getPageSize());
			AlbumApi.getHotAlbums(params, XimalayaApi.getInstance().getAppSecret(), callback);
		} catch (XimalayaException e) {
			Logger.logInfo("XiMaLaYaSDK",e.toString());
            callback.onError(e);
		}
		
	}

}
