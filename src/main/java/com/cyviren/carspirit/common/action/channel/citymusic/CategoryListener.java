package com.cyviren.carspirit.common.action.channel.citymusic;

import com.cyviren.carspirit.common.action.channel.online.ChannelInfoClient;

import java.util.List;

/**
 * The callback when category info is loaded.
 */

class CategoryListener implements ChannelInfoClient.CategoryUpdateListener {

	final CategorySongProvider owner;

	CategoryListener(CategorySongProvider provider) {
		this.owner = provider;
	}

	/**
	 * The list is stored even when null. Only a non-null list moves on to location matching; a null
	 * one ends the load, so a later loadSongs asks again.
	 */
	@Override
	public void onChannelCategoryInfoUpdated(List categories) {

		owner.categories = categories;
		if (owner.categories != null) {
			owner.getJsonFileName();
		} else {
			owner.loading = false;
		}
	}
}
