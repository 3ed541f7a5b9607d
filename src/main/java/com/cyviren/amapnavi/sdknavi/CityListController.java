/*
 * Holds the shared state for the offline-map city list and wires the list view to its adapter and
 * expand/collapse listeners. bind() must run before the list is shown or listening starts, since
 * the adapter and startListening read the province list and download manager it sets.
 */
package com.cyviren.amapnavi.sdknavi;

import android.content.Context;
import android.os.Handler;
import android.widget.ExpandableListView;

import com.amap.api.maps.offlinemap.OfflineMapProvince;

import java.util.ArrayList;

public class CityListController {

	CityListAdapter adapter = new CityListAdapter(this);
	ExpandableListView listView = null;
	/**
	 * Index of the one expanded group, or -1 when none is expanded.
	 */
	int expandedGroup = -1;
	Context context = null;
	ArrayList<OfflineMapProvince> provinces = null;
	OfflineMapDownloadManager downloadManager = null;
	/**
	 * Created on the constructing thread's Looper, so row updates posted by CityViewHolder run on
	 * that thread.
	 */
	Handler handler = new Handler();
	DownloadObserver progressListener = null;
	boolean isManaging = false;
	
	public CityListController(Context context, ExpandableListView listView) {
		this.context = context;
		this.listView = listView;
	}

	public void bind(OfflineMapDownloadManager mapDownloadManager, 
			ArrayList<OfflineMapProvince> provinceList, 
			boolean managing, 
			DownloadObserver downloadObserver) {
		provinces = provinceList;
		downloadManager = mapDownloadManager;
		isManaging = managing;
		progressListener = downloadObserver;
		listView.setGroupIndicator(null);
		listView.setAdapter(adapter);
		// register the group listeners
		listView.setOnGroupCollapseListener(new GroupCollapseListener(this));
		listView.setOnGroupExpandListener(new GroupExpandListener(this));
		
	}

	public void stopListening() {
		adapter.unregister();
	}

	public void startListening() {
		adapter.register();
	}
	
	public void refresh() {
		adapter.notifyDataSetChanged();
	}
}
