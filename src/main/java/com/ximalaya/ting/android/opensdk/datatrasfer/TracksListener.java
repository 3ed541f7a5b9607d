/*
 * Adapts track list replies in object form to a DataCallback. Track.parseTrackList builds the list
 * from each reply together with the extra params that TrackApi captured. Errors are logged, passed
 * to CommonUtils.handleErrorCode and forwarded.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer;

import com.ximalaya.ting.android.opensdk.datatrasfer.dto.track.Track;
import com.ximalaya.ting.android.opensdk.util.CommonUtils;
import com.ximalaya.ting.android.opensdk.util.Logger;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 声音列表请求监听.
 * 
 */
class TracksListener implements ResponseListener {

	private final DataCallback callback;
	/**
	 * Holds track_base_url and the caller's original params, which are passed to
	 * Track.parseTrackList with each reply.
	 */
	private final Map extraParams;

	TracksListener(DataCallback callback, Map extraParams) {
		this.callback = callback;
		this.extraParams = extraParams;
	}

	@Override
	public void onError(XimalayaException e) {
		Logger.logVerbose("PodcastSDK", "#getTracks# http get error response:"
				+ e.getMessage());
		CommonUtils.handleErrorCode(e.getErrorNo());
		callback.onError(e);
	}

	@Override
	public void onJsonObject(JSONObject jsonObject) {
		Logger.logVerbose("PodcastSDK", "#getTracks# http get response:"
				+ jsonObject.toString());
		try {
			callback.onSuccess(Track.parseTrackList(jsonObject, extraParams));
		} catch (XimalayaException e) {
			// A parse failure goes to onError before it is logged, so a malformed reply never
			// reaches onSuccess.
			callback.onError(e);
			Logger.logInfo("PodcastSDK", e.toString());
		}
	}

	@Override
	public void onJsonArray(JSONArray jsonArray) {
	}
}
