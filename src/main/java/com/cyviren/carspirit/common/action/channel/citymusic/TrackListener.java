/*
 * Turns fetched tracks into songs for the provider, keeping only titles that contain the city name
 * or the matched category name. It reaches the provider through the CategoryMatchListener that
 * created it.
 */
package com.cyviren.carspirit.common.action.channel.citymusic;

import com.cyviren.carspirit.common.action.channel.online.ChannelInfoClient;
import com.cyviren.carspirit.common.action.channel.online.ChannelTrackInfo;
import com.cyviren.carspirit.common.player.OnlineSong;

import java.util.List;

class TrackListener implements ChannelInfoClient.TrackUpdateListener {

	final CategoryMatchListener owner;

	TrackListener(CategoryMatchListener listener) {
		owner = listener;
	}

	@Override
	public void onChannelTrackInfoUpdated(List tracks,
			boolean hasNext) {

		if (tracks != null) {
			for (ChannelTrackInfo track : (List<ChannelTrackInfo>) tracks) {

				String name = track.getTitle().trim();
				boolean matchedCity = false;
				boolean matchedCategory = false;
				// A city match takes priority over a category match, so a title containing both
				// counts as a city song and goes to the front.
				if (name.contains(owner.owner.city)) {
					matchedCity = true;
					matchedCategory = false;
				} else if (owner.owner.matchedCategory != null
						&& name.contains(owner.owner.matchedCategory.name)) {
					matchedCategory = true;
					matchedCity = false;
				}
				if (matchedCity || matchedCategory) {
					OnlineSong song = new OnlineSong();

					song.path = track.getUrl();
					song.title = track.getTitle().trim();
					song.id = track.getId();
					song.channelId = owner.owner.mChannelId;
					song.downloadPath = track.getUrl();
					song.status = 1;
					song.createdTime = System.currentTimeMillis();
					song.songOrder = 0;
					// Songs matching the city go to the front of the list.
					if (matchedCity) {
						owner.owner.mSongs.add(0, song);
					} else {
						owner.owner.mSongs.add(song);
					}
				}
			}
		}

		// Readiness is signalled and loading is cleared even when tracks is null, so a later
		// loadSongs can start a new round.
		owner.owner.onSongProviderReady();
		owner.owner.loading = false;
	}

}
