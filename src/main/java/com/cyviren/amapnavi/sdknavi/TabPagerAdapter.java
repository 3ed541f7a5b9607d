/*
 * Serves the pager's pages straight from the activity's fragments list, so page count and order
 * follow that list; a null list yields zero pages.
 */
package com.cyviren.amapnavi.sdknavi;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class TabPagerAdapter extends FragmentPagerAdapter {
	final OfflineMapActivity activity;
	
	public TabPagerAdapter(OfflineMapActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		return activity.fragments.get(position);
	}

	@Override
	public int getCount() {
		return activity.fragments != null ? activity.fragments.size() : 0;
	}
}
