// Stand-in for the map SDK: a float point (screen coordinates).
package com.autonavi.amap.mapcore;

public class FPoint {
	public float x;
	public float y;
}
