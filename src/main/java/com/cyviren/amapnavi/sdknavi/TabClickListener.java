/*
 * Moves the activity's pager to this tab's fixed index when the tab is clicked; the pager's change
 * listener then updates tab selection.
 */
package com.cyviren.amapnavi.sdknavi;

import android.view.View;

class TabClickListener implements View.OnClickListener {
	final OfflineMapActivity activity;
	
	private int tabIndex;

	public TabClickListener(OfflineMapActivity activity, int index) {
		this.activity = activity;
		tabIndex = index;
	}

	@Override
	public void onClick(View view) {
		activity.pager.setCurrentItem(tabIndex);
	}
}
