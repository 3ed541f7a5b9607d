package com.cyviren.amapnavi.sdknavi;

import android.support.v4.app.Fragment;
import android.support.v4.app.n;
import android.support.v4.app.t;

/**
 * Serves pages straight from activity.fragments, so page order is list order.
 */
class TabPagerAdapter extends t {
	final OfflineMapActivity activity;
	
	public TabPagerAdapter(OfflineMapActivity activity, n fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment a(int position) {
		// An index outside the list throws IndexOutOfBoundsException.
		return activity.fragments.get(position);
	}

	@Override
	public int b() {
		// A null fragments list counts as zero pages.
		return activity.fragments != null ? activity.fragments.size() : 0;
	}
}
