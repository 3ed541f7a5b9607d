/*
 * Requests the category list as a signed query string and hands the JSON array reply to
 * CategoriesListener.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer;

import com.ximalaya.ting.android.opensdk.datatrasfer.dto.category.CategoryList;
import com.ximalaya.ting.android.opensdk.datatrasfer.request.RequestSender;
import com.ximalaya.ting.android.opensdk.util.CommonUtils;

import java.util.Map;

public class CategoryApi {

	public static void getCategories(Map<String, Object> param,
			String appsectet, DataCallback<CategoryList> callback) throws XimalayaException {
		
		param = XimalayaApi.getInstance().signParams(param, appsectet);
		
		// Unlike the album calls, the signed params go straight to toQueryString with no
		// encodeParam step.
		RequestSender.getInstance().requestJsonArray(
				String.format("%s/categories/list?%s", "http://api.podcast.example/openapi-gateway-app",
						CommonUtils.toQueryString(param)),
				new CategoriesListener(callback));
	}

}
