/*
 * Click handler for the skip forward button that asks the player to move on to the next song.
 */
package com.cyviren.carspirit.common.ui;

import android.view.View;

class SkipForwardClickListener implements View.OnClickListener {

	final MediaPlaybackActivity activity;

	SkipForwardClickListener(MediaPlaybackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.player.playNext();
	}

}
