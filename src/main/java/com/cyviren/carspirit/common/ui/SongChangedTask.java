/*
 * Carries a song change from the player onto the UI thread and shows it through
 * MediaPlaybackActivity.displaySongInfo.
 */
package com.cyviren.carspirit.common.ui;

import com.cyviren.carspirit.common.player.Song;

class SongChangedTask implements Runnable {

	final MediaPlaybackListener listener;

	final Song song;

	SongChangedTask(MediaPlaybackListener listener, Song song) {
		this.listener = listener;
		this.song = song;
	}

	@Override
	public void run() {
		MediaPlaybackActivity.displaySongInfo(listener.activity, song);
	}

}
