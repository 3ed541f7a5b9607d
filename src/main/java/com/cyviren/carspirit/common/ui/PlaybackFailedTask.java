/*
 * Runs on the UI thread after a playback error. It puts back the play icon, refreshes the song
 * info and shows a short toast saying the song can't be played.
 */
package com.cyviren.carspirit.common.ui;

import android.widget.Toast;

import com.cyviren.carspirit.common.DrawableResources;
import com.cyviren.carspirit.common.StringResourceIds;

class PlaybackFailedTask implements Runnable {

	final MediaPlaybackListener listener;

	PlaybackFailedTask(MediaPlaybackListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.playPauseButton.setImageResource(DrawableResources.icon_music_play);
		listener.activity.updateSongInfo();

        Toast.makeText(listener.activity, listener.activity.getString(StringResourceIds.toast_can_not_play_song),
        		Toast.LENGTH_SHORT).show();
	}

}
