/*
 * Runs on the UI thread after playback starts. It shows the pause icon, refreshes the song info
 * and progress, and refreshes the song list dialog while one is open.
 */
package com.cyviren.carspirit.common.ui;

import com.cyviren.carspirit.common.DrawableResources;

class ShowPauseIconTask implements Runnable {

	final MediaPlaybackListener listener;

	ShowPauseIconTask(MediaPlaybackListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.playPauseButton.setImageResource(DrawableResources.icon_music_pause);

		listener.activity.updateSongInfo();
		listener.activity.updateProgress();

		if (listener.activity.progressListener != null) {
			listener.activity.progressListener.refresh();
		}
	}

}
