/*
 * Wraps the activity's updateProgress call as a Runnable that can be posted or scheduled.
 */
package com.cyviren.carspirit.common.ui;

class UpdateProgressTask implements Runnable {

	final MediaPlaybackActivity activity;

	UpdateProgressTask(MediaPlaybackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.updateProgress();
	}

}
