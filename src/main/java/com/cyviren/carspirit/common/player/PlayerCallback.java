package com.cyviren.carspirit.common.player;

/**
 * MusicPlayer invokes all four methods from its background playback thread, not the main thread.
 */
public interface PlayerCallback {
	/**
	 * Called when the playback starts.
	 */
	void onPlaybackStarted();
	
	/**
	 * Called when the song changed.
	 * 
	 * @param song Current song
	 */
	void onSongChanged(Song song);
	
	/**
	 * Called when the playback pauses.
	 */
	void onPlaybackPaused();
	
	/**
	 * Called when the player has an error.
	 */
	void onPlaybackError();
}
