/*
 * Keeps the two tab views' selected state in step with the pager; only pages 0 and 1 change
 * anything, and scroll callbacks are ignored.
 */
package com.cyviren.amapnavi.sdknavi;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	final OfflineMapActivity activity;
	
	TabPageChangeListener(OfflineMapActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int value) {
	}

	@Override
	public void onPageSelected(int position) {
		switch (position) {
		case 0:
			// Both tabs are set each time so exactly one stays selected.
			activity.cityListTab.setSelected(true);
			activity.downloadManagerTab.setSelected(false);
			break;
		case 1:
			activity.downloadManagerTab.setSelected(true);
			activity.cityListTab.setSelected(false);
			break;
		}
	}
	
}
