/*
 * Adapts album page replies in object form to a DataCallback. Errors are logged, passed to
 * CommonUtils.handleErrorCode and forwarded; successes are parsed with Album.parsePage.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer;

import com.ximalaya.ting.android.opensdk.datatrasfer.dto.album.Album;
import com.ximalaya.ting.android.opensdk.util.CommonUtils;
import com.ximalaya.ting.android.opensdk.util.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 专辑列表请求监听.
 * 
 */
class AlbumsListener implements ResponseListener {

	private final DataCallback callback;

	AlbumsListener(DataCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onError(XimalayaException e) {
		Logger.logVerbose("PodcastSDK", "#getAlbums# http get error response:"
				+ e.getMessage());
		CommonUtils.handleErrorCode(e.getErrorNo());
		callback.onError(e);
	}

	@Override
	public void onJsonObject(JSONObject jsonObject) {
		Logger.logVerbose("PodcastSDK", "#getAlbums# http get response:"
				+ jsonObject.toString());
		try {
			// A parse failure is reported through onError before it is logged, so a malformed
			// reply never reaches onSuccess.
			callback.onSuccess(Album.parsePage(jsonObject));
		} catch (XimalayaException e) {
			callback.onError(e);
			Logger.logInfo("PodcastSDK", e.toString());
		}
	}

	@Override
	public void onJsonArray(JSONArray jsonArray) {
	}
}
