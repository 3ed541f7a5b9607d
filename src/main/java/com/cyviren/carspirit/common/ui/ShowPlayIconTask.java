/*
 * Runs on the UI thread after playback pauses and only swaps in the play icon, leaving the song
 * info and progress as they are.
 */
package com.cyviren.carspirit.common.ui;

import com.cyviren.carspirit.common.DrawableResources;

class ShowPlayIconTask implements Runnable {

	final MediaPlaybackListener listener;

	ShowPlayIconTask(MediaPlaybackListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.playPauseButton.setImageResource(DrawableResources.icon_music_play);
	}

}
