/*
 * Player callback for MediaPlaybackActivity that reports playback start and pause to
 * EventDispatcher under a category and moves every view change onto the UI thread. The category
 * comes from the current action's name: the local music name gives LOCAL_MUSIC, the hot music
 * channel name gives HOT_MUSIC and any other name gives CHANNEL_PLAY. Errors and song changes are
 * posted on every call, whether or not an action is set.
 */
package com.cyviren.carspirit.common.ui;

import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.player.PlayerCallback;
import com.cyviren.carspirit.common.player.Song;
import com.cyviren.vdrivo.EventDispatcher;

class MediaPlaybackListener implements PlayerCallback {

	final MediaPlaybackActivity activity;

	MediaPlaybackListener(MediaPlaybackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPlaybackStarted() {
		// With no current action, neither the event nor the icon change happens.
		if (activity.mAction != null) {
			String category = "CHANNEL_PLAY";
			if (activity.mAction.getName().equals(activity.getString(StringResourceIds.action_local_music_name))) {
				category = "LOCAL_MUSIC";
			} else if (activity.mAction.getName().equals(activity.getString(StringResourceIds.text_hot_music_channel_name))) {
				category = "HOT_MUSIC";
			}
			EventDispatcher.notifyStop(activity, category);

			// runOnUiThread makes the icon change run on the UI thread, whichever thread the
			// player calls back on.
			activity.runOnUiThread(new ShowPauseIconTask(this));
		}
	}

	@Override
	public void onPlaybackPaused() {
		if (activity.mAction != null) {
			String category = "CHANNEL_PLAY";
			if (activity.mAction.getName().equals(activity.getString(StringResourceIds.action_local_music_name))) {
				category = "LOCAL_MUSIC";
			} else if (activity.mAction.getName().equals(activity.getString(StringResourceIds.text_hot_music_channel_name))) {
				category = "HOT_MUSIC";
			}
			EventDispatcher.notifyError(activity, category);

			activity.runOnUiThread(new ShowPlayIconTask(this));
		}
	}

	@Override
	public void onPlaybackError() {
		activity.runOnUiThread(new PlaybackFailedTask(this));
	}

	@Override
	public void onSongChanged(Song song) {
		activity.runOnUiThread(new SongChangedTask(this, song));
	}

}
