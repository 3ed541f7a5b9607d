/*
 * Matches the device location against the loaded categories and then requests up to 100 tracks for
 * the match. The matched category and the city name, with the city suffix string removed, are
 * written back into the provider, where the TrackListener created here reads them.
 */
package com.cyviren.carspirit.common.action.channel.citymusic;

import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.action.channel.online.ChannelCategoryInfo;
import com.cyviren.core.location.LocationCallback;
import com.cyviren.core.location.LocationInfo;

class CategoryMatchListener implements LocationCallback {

	final CategorySongProvider owner;

	CategoryMatchListener(CategorySongProvider provider) {
		this.owner = provider;
	}

	@Override
	public void onLocationReceived(LocationInfo locationInfo) {

		// Stays 0 when no category name appears in the province, and tracks are still requested
		// with that id.
		int matchedCategoryId = 0;
		for (ChannelCategoryInfo category : owner.categories) {
			if (locationInfo.province.contains(category.name)) {
				owner.matchedCategory = category;
				matchedCategoryId = owner.matchedCategory.getId();
				owner.city = locationInfo.city;
				owner.city = owner.city.replace(
						owner.mContext.getString(StringResourceIds.city), "");
				break;
			}
		}

		if (owner.mChannelInfoClient != null) {
			owner.mChannelInfoClient.getChannelTrackInfo(matchedCategoryId, 0,
					100, new TrackListener(this));
		}
	}
}
