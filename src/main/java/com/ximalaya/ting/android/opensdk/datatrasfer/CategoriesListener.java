/*
 * Adapts category replies in array form to a DataCallback, parsing them with Category.parseList.
 * Errors are logged, passed to CommonUtils.handleErrorCode and forwarded to the callback.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer;

import com.ximalaya.ting.android.opensdk.datatrasfer.dto.category.Category;
import com.ximalaya.ting.android.opensdk.util.CommonUtils;
import com.ximalaya.ting.android.opensdk.util.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 分类请求监听.
 * 
 */
class CategoriesListener implements ResponseListener {

	private final DataCallback callback;

	CategoriesListener(DataCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onError(XimalayaException e) {
		Logger.logVerbose("PodcastSDK",
				"#getCategories# http get error response:" + e.getMessage());
		CommonUtils.handleErrorCode(e.getErrorNo());
		callback.onError(e);
	}

	@Override
	public void onJsonObject(JSONObject jsonObject) {
	}

	@Override
	public void onJsonArray(JSONArray jsonArray) {
		Logger.logVerbose("PodcastSDK", "#getCategories# http get response:"
				+ jsonArray.toString());
		try {
			// A XimalayaException from parsing goes to onError before it is logged, so a malformed
			// list never reaches onSuccess.
			callback.onSuccess(Category.parseList(jsonArray));
		} catch (XimalayaException e) {
			callback.onError(e);
			Logger.logInfo("PodcastSDK", e.toString());
		}
	}
}
