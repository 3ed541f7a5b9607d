// Stand-in for the map SDK: a double point; for coordinates x is the longitude and y the latitude.
package com.autonavi.amap.mapcore;

public class DPoint {
	public double x;
	public double y;
}
