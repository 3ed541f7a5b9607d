/*
 * Dialog button handler that asks the parent's fragment to delete the city. Only when deleteCity
 * returns true is the city removed from the fragment and its adapter refreshed, and the dialog is
 * dismissed either way.
 */
package com.cyviren.amapnavi.sdknavi;

import android.content.DialogInterface;

import com.amap.api.maps.offlinemap.OfflineMapCity;

class DownloadConfirmListener implements DialogInterface.OnClickListener {
	final CityDeleteClickListener parent;
	final OfflineMapCity city;
	
	DownloadConfirmListener(CityDeleteClickListener parent, OfflineMapCity city) {
		this.parent = parent;
		this.city = city;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (parent.fragment.offlineMapManager.deleteCity(city)) {
			parent.fragment.removeCity(city);
			parent.fragment.adapter.refresh();
		}
		dialog.dismiss();
	}
	
}
