/*
 * Plays a song picked from the list. It stops the player first, makes the pick current in the
 * provider, then starts playback.
 */
package com.cyviren.carspirit.common.ui;

import com.cyviren.carspirit.common.player.Song;

class SongSelectListener implements OnSongSelectedListener {

	final SongListClickListener parent;

	SongSelectListener(SongListClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onSongSelected(Song song) {
		parent.activity.player.stop();
		parent.activity.songProvider.setCurrentSong(song);
		parent.activity.player.play();
	}

}
