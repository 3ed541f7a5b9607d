/*
 * Tap handler for the power save screen's content view; any tap finishes the activity and ends
 * power save.
 */
package com.cyviren.carspirit.common.ui;

import android.view.View;

class PowerSaveCloseListener implements View.OnClickListener {

	final PowerSaveActivity activity;

	PowerSaveCloseListener(PowerSaveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
