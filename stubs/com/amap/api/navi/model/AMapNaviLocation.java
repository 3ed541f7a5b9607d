// Stand-in for the map SDK: a position reported by the navigator.
package com.amap.api.navi.model;

public class AMapNaviLocation {
	private final NaviLatLng coord;

	public AMapNaviLocation(NaviLatLng coord) {
		this.coord = coord;
	}

	public NaviLatLng getCoord() {
		return coord;
	}
}
