/*
 * Forwards a click on the action bar back button to the activity's onBackPressed, so a tap and the
 * hardware back key are handled the same way.
 */
package com.cyviren.carspirit.common.ui;

import android.view.View;

class BackButtonClickListener implements View.OnClickListener {

	final BaseActionBarActivity activity;

	BackButtonClickListener(BaseActionBarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
