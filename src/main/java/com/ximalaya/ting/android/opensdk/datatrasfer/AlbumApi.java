/*
 * Builds signed query-string requests for album search and hot albums. The JSON object replies go
 * to listeners that parse them for the caller's DataCallback. Each call first signs the params
 * with the app secret, then encodes them and serialises them into the URL.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer;

import com.ximalaya.ting.android.opensdk.datatrasfer.dto.album.AlbumPage;
import com.ximalaya.ting.android.opensdk.datatrasfer.dto.album.AlbumResult;
import com.ximalaya.ting.android.opensdk.datatrasfer.request.RequestSender;
import com.ximalaya.ting.android.opensdk.util.CommonUtils;

import java.util.Map;

/**
 * 专辑Api.
 *
 */
public class AlbumApi {

	/**
	 * 搜索专辑.
	 * 
	 * @param param
	 *            请求参数
	 * @param appSecret
	 *            secret
	 * @param callback
	 *            数据回调
	 * @throws XimalayaException 异常
	 */
	public static void searchAlbums(Map<String, Object> param, String appSecret,
			DataCallback<AlbumResult> callback) throws XimalayaException {

		// Signing runs before encodeParam, so the signature covers the values as the caller passed
		// them. A XimalayaException from signParams reaches the caller before any request is sent.
		param = XimalayaApi.getInstance().signParams(param, appSecret);

		RequestSender.getInstance().requestJsonObject(
				String.format("%s/search/albums?%s", "http://api.podcast.example/openapi-gateway-app",
						CommonUtils.toQueryString(CommonUtils.encodeParam(param, "q"))),
				new SearchAlbumsListener(callback));
	}

	/**
	 * 获取热门专辑.
	 * 
	 * @param param
	 *            请求参数
	 * @param callback
	 *            数据回调
	 */
	public static void getHotAlbums(Map<String, Object> param,
			String appsectet, DataCallback<AlbumPage> callback) throws XimalayaException  {

		param = XimalayaApi.getInstance().signParams(param, appsectet);
		// The order is the same as in searchAlbums, but encodeParam is given tag_name instead of
		// q.
		RequestSender.getInstance().requestJsonObject(
				String.format("%s/albums/hot?%s", "http://api.podcast.example/openapi-gateway-app",
						CommonUtils.toQueryString(CommonUtils.encodeParam(param, "tag_name"))),
				new AlbumsListener(callback));
	}

}
