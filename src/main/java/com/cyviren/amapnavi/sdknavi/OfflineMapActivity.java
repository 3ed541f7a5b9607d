/*
 * Shows the offline map screen: two text tabs over a ViewPager of two fragments, plus a close
 * button. A tab click pages to its index, a page change updates which tab is selected, and the
 * pager adapter reads pages from the fragments list this activity fills.
 */
package com.cyviren.amapnavi.sdknavi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyviren.amapnavi.IdResources;
import com.cyviren.amapnavi.LayoutResources;

import java.util.LinkedList;
import java.util.List;

public class OfflineMapActivity extends android.support.v4.app.FragmentActivity {

	TextView cityListTab;
	TextView downloadManagerTab;
	List<Fragment> fragments = new LinkedList<Fragment>();
	ViewPager pager;
	private ImageView closeButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		this.setContentView(LayoutResources.activity_offlinemap_download);
		// Order matters: initPager marks cityListTab selected, so the tabs must exist first, and
		// the pager adapter reads fragments, so the list must be filled before setAdapter.
		this.initTabs();
		this.initFragments();
		this.initPager();
		this.initCloseButton();
	}
	
	private void initCloseButton() {
		closeButton = (ImageView)this.findViewById(IdResources.offlinemap_download_imgbtn);
		closeButton.setOnClickListener(new CloseClickListener(this));
	}

	private void initPager() {
		// init pager
		pager = (ViewPager) this.findViewById(IdResources.offlinemap_download_pager);
		TabPagerAdapter adapter = new TabPagerAdapter(this, this.getSupportFragmentManager());
		pager.setAdapter(adapter);
		pager.setCurrentItem(0);
		// setCurrentItem(0) runs before the page-change listener is set, so the first tab is
		// selected by hand here.
		cityListTab.setSelected(true);
		pager.setOnPageChangeListener(new TabPageChangeListener(this));
	}

	private void initTabs() {
		cityListTab = (TextView) this.findViewById(IdResources.offlinemap_download_citylist);
		downloadManagerTab = (TextView) this.findViewById(IdResources.offlinemap_download_manager);
		cityListTab.setOnClickListener(new TabClickListener(this, 0));
		downloadManagerTab.setOnClickListener(new TabClickListener(this, 1));
	}

	private void initFragments() {
		OfflineMapFragment downloadFragment = new OfflineMapFragment();
		CityListFragment cityListFragment = new CityListFragment();
		// Insertion order sets page indexes: OfflineMapFragment is page 0 and CityListFragment
		// page 1, matching tab indexes 0 and 1.
		fragments.add(downloadFragment);
		fragments.add(cityListFragment);
	}

}
