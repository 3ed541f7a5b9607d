/*
 * Caches the name, size and state views of one city row and the city it currently shows.
 * updateProgress posts a CityRowUpdater to the controller's handler instead of touching views
 * directly, so a redraw can be requested from any thread.
 */
package com.cyviren.amapnavi.sdknavi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.cyviren.amapnavi.IdResources;

class CityViewHolder {
	final CityListController controller;
	OfflineMapCity city;
	TextView nameView;
	TextView sizeView;
	ImageView stateIcon;
	
	public CityViewHolder(CityListController listController, View itemView) {
		controller = listController;
		city = null;
		nameView = (TextView) itemView.findViewById(IdResources.city_name);
		sizeView = (TextView) itemView.findViewById(IdResources.city_size);
		stateIcon = (ImageView) itemView.findViewById(IdResources.city_state);
	}
	
	public void updateProgress(int state) {
		controller.handler.post(new CityRowUpdater(this, state));
	}
}
