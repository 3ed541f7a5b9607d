// Stand-in for the map SDK: a place label on the map (from the stand-in's place list).
package com.amap.api.maps.model;

public class Poi {
	private final String name;
	private final LatLng coordinate;

	public Poi(String name, LatLng coordinate) {
		this.name = name;
		this.coordinate = coordinate;
	}

	public String getName() {
		return name;
	}

	public LatLng getCoordinate() {
		return coordinate;
	}
}
