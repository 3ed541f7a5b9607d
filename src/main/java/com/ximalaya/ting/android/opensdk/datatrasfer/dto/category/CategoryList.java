/*
 * Wraps the categories built by Category.parseList. The list is held by reference and is null
 * until set.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer.dto.category;

import com.ximalaya.ting.android.opensdk.datatrasfer.SdkMarker;

import java.util.List;

public class CategoryList extends SdkMarker {
	private List<Category> categories;

	public List<Category> getCategories() {
		return this.categories;
	}

	public void setCategories(List<Category> categories) {
		this.categories = categories;
	}
}
