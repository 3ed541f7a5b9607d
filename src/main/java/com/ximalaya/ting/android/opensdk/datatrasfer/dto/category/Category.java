/*
 * Parses category JSON into Category objects and collects an array of them into a CategoryList.
 * Each Category reads an id, a name and three cover URLs. Absent keys leave a field at 0 or null,
 * with no empty-string defaults. parseList builds one Category per array element in order. An
 * element that is not a JSON object, or any field of the wrong type, fails the whole list with
 * XimalayaException.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer.dto.category;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Category {
	private int id;
	private String categoryName;
	private String coverUrlSmall;
	private String coverUrlMiddle;
	private String coverUrlLarge;

	public int getId() {
		return this.id;
	}

	public String getCategoryName() {
		return this.categoryName;
	}

	public Category(JSONObject jsonObject) throws XimalayaException {
		fillFromJson(jsonObject);
	}

	/**
	 * A null object leaves every field unset. The JSON text is appended to the error message to
	 * show the input that failed.
	 */
	private void fillFromJson(JSONObject jsonObject) throws XimalayaException {
		if (jsonObject != null) {
			try {
				if (jsonObject.has("id")) {
					this.id = jsonObject.getInt("id");
				}

				if (jsonObject.has("category_name")) {
					this.categoryName = jsonObject.getString("category_name");
				}

				if (jsonObject.has("cover_url_small")) {
					this.coverUrlSmall = jsonObject.getString("cover_url_small");
				}

				if (jsonObject.has("cover_url_middle")) {
					this.coverUrlMiddle = jsonObject.getString("cover_url_middle");
				}

				if (jsonObject.has("cover_url_large")) {
					this.coverUrlLarge = jsonObject.getString("cover_url_large");
				}
			} catch (JSONException e) {
				throw new XimalayaException(e.getMessage() + ":" + jsonObject.toString(), e);
			}
		}
	}

	/**
	 * An empty array gives a CategoryList holding an empty list. getJSONObject throws
	 * JSONException for a non-object element, and it is rethrown with the exception's own text.
	 */
	public static CategoryList parseList(JSONArray JSONArray) throws XimalayaException {
		List<Category> categories = new ArrayList<Category>();
		CategoryList categoryList = new CategoryList();

		try {
			int len = JSONArray.length();
			for (int i = 0; i < len; i++) {
				categories.add(new Category(JSONArray.getJSONObject(i)));
			}
			categoryList.setCategories(categories);
		} catch (JSONException e) {
			throw new XimalayaException(e.getMessage() + ":" + e.toString(), e);
		}

		return categoryList;
	}
}
