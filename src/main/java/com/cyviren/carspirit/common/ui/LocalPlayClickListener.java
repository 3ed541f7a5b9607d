package com.cyviren.carspirit.common.ui;

import android.view.View;

class LocalPlayClickListener implements View.OnClickListener {

	final LocalMediaPlaybackActivity activity;

	LocalPlayClickListener(LocalMediaPlaybackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView) {
		// Passes the click on to getOrientation and ignores its return value.
		activity.showScanDialog();
	}

}
