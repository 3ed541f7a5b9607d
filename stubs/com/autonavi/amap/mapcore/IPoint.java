// Stand-in for the map SDK: an integer point (map "geo" coordinates, Web Mercator pixels at level 20).
package com.autonavi.amap.mapcore;

public class IPoint {
	public int x;
	public int y;

	public IPoint() {
	}

	public IPoint(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
