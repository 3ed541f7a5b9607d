/*
 * Receives the number of songs that a folder scan added to the list.
 */
package com.cyviren.carspirit.common.action.channel.localmusic;

public interface SongCountListener {

	public void onSongCountLoaded(int count);
}
