// Stand-in for the map SDK: the navigator's progress report.
package com.amap.api.navi.model;

public class NaviInfo {
	private final int pathRetainDistance;

	public NaviInfo(int pathRetainDistance) {
		this.pathRetainDistance = pathRetainDistance;
	}

	/** Metres left to the destination. */
	public int getPathRetainDistance() {
		return pathRetainDistance;
	}
}
