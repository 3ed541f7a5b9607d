// Stand-in for the map SDK: one section of a route: its road name and length in metres.
package com.amap.api.navi.model;

public class AMapNaviGuide {
	private final String name;
	private final int length;

	public AMapNaviGuide(String name, int length) {
		this.name = name;
		this.length = length;
	}

	public String getName() {
		return name;
	}

	public int getLength() {
		return length;
	}
}
