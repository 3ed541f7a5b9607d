/*
 * Click handler for the local play button; a click only opens the activity's scan dialog.
 */
package com.cyviren.carspirit.common.ui;

import android.view.View;

class LocalPlayClickListener implements View.OnClickListener {

	final LocalMediaPlaybackActivity activity;

	LocalPlayClickListener(LocalMediaPlaybackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView) {
		// Offers the scan choices.
		activity.showScanDialog();
	}

}
