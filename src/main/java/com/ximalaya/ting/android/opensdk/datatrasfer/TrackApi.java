/*
 * Fetches an album's tracks by adding a one-time password and the page size to the params, signing
 * them and sending the request. TracksListener parses the reply.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer;

import com.ximalaya.ting.android.opensdk.datatrasfer.dto.track.TrackList;
import com.ximalaya.ting.android.opensdk.datatrasfer.request.RequestSender;
import com.ximalaya.ting.android.opensdk.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 声音Api.
 *
 */
public class TrackApi {

	/**
	 * 获取专辑声音.
	 * 
	 * @param param
	 *            请求参数
	 * @param callback
	 *            数据回调
	 */
	public static void browseTracks(Map<String, Object> param,
			String appsectet,
			DataCallback<TrackList> callback) throws XimalayaException{

		Map<String, Object> extraParam = new HashMap<String, Object>();
		extraParam.put("track_base_url", ApiConstants.BASE_URL_TRACKS);
		// Copied before otp and count are added, so the listener sees only track_base_url plus the
		// caller's keys. A caller key named track_base_url overrides the constant.
		extraParam.putAll(param);
		// Writes into the caller's map, and may block for up to 15000 ms when no otp is cached.
		param.put("otp", OtpManager.getInstance().fetchOtp());
		param.put("count", XimalayaApi.getInstance().getPageSize());
		param = XimalayaApi.getInstance().signParams(param, appsectet);
		
		RequestSender.getInstance().requestJsonObject(
				String.format("%s/albums/browse?%s", "http://api.podcast.example/openapi-gateway-app",
						CommonUtils.toQueryString(param)),
				new TracksListener(callback, extraParam));
	}
}
