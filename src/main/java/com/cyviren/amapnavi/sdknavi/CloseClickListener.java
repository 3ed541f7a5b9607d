/*
 * Finishes the offline map activity when its close button is clicked.
 */
package com.cyviren.amapnavi.sdknavi;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final OfflineMapActivity activity;
	
	CloseClickListener(OfflineMapActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
