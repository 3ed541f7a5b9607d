/*
 * Loads location-matched songs in steps: it fetches the category list once, then reads the city
 * and requests a location fix, and the listeners fill the song list from there. The loading flag
 * stops another loadSongs call from starting a second round until the track callback clears it, or
 * until a null category list clears it.
 */
package com.cyviren.carspirit.common.action.channel.citymusic;

import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.action.channel.online.ChannelCategoryInfo;
import com.cyviren.carspirit.common.action.channel.online.OnlineSongProvider;
import com.cyviren.vdrivo.ServiceLocator;

import java.util.List;

public class CategorySongProvider extends OnlineSongProvider {

	List<ChannelCategoryInfo> categories;
	String city;
	ChannelCategoryInfo matchedCategory;
	boolean loading;

	protected CategorySongProvider() {
		super(null, null, null);
	}

	@Override
	public int loadSongs() {

		if (!loading) {

			// Load categories first.
			if (categories == null) {
				if (mChannelInfoClient != null) {
					loading = true;
					mChannelInfoClient
							.getChannelCategoryInfo(new CategoryListener(this));
				}
			} else {
				loading = true;
				getJsonFileName();
			}
		}
		// Always returns 0, because songs arrive later through the callbacks.
		return 0;
	}

	final void getJsonFileName() {

		// Check location to see if there is a match in the categories list.
		city = ServiceLocator.getActionHandler().getCity();
		city = city.replace(mContext.getString(StringResourceIds.city), "");
		ServiceLocator.getActionHandler().requestLocation(new CategoryMatchListener(this),
				1000, false);
	}
}
