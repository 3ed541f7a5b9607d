// Stand-in for the map SDK: a location fix with its address (province, city, nearby place), the
// address taken from the nearest place of the stand-in's place list.
package com.amap.api.location;

import android.location.Location;

import com.amap.api.standin.Places;

public class AMapLocation extends Location {
	private final String province;
	private final String city;
	private final String poiName;

	AMapLocation(String provider, double lat, double lng) {
		super(provider);
		setLatitude(lat);
		setLongitude(lng);
		setTime(System.currentTimeMillis());
		Places.Place place = Places.nearest(lat, lng);
		province = place != null ? place.province : "";
		city = place != null ? place.city : "";
		poiName = place != null ? place.name : "";
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getPoiName() {
		return poiName;
	}
}
