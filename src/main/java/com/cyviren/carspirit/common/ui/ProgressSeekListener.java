/*
 * Seeks the player when the user drags the progress bar; moves made by code are ignored.
 */
package com.cyviren.carspirit.common.ui;

import android.widget.SeekBar;

class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {

	final MediaPlaybackActivity activity;

	ProgressSeekListener(MediaPlaybackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (fromUser && activity.durationMs != 0) {
			// Each progress step is worth durationMs / 1000 in integer division. For example,
			// 240000 ms at progress 250 seeks to 240 * 250 = 60000.
			int time = (activity.durationMs / 1000) * progress;
			activity.player.seekTo(time);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar paramSeekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar paramSeekBar) {
	}

}
