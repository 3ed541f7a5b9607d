/*
 * Click handler for the play/pause button; the player decides which way to switch from its own
 * current state.
 */
package com.cyviren.carspirit.common.ui;

import android.view.View;

class PlayPauseClickListener implements View.OnClickListener {

	final MediaPlaybackActivity activity;

	PlayPauseClickListener(MediaPlaybackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.player.togglePlayPause();
	}

}
