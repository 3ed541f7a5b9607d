// Stand-in for the map SDK: the calculated route: its length in metres and the strategy (driving
// mode) it was calculated with.
package com.amap.api.navi.model;

public class AMapNaviPath {
	private final int allLength;
	private final int strategy;

	public AMapNaviPath(int allLength, int strategy) {
		this.allLength = allLength;
		this.strategy = strategy;
	}

	public int getAllLength() {
		return allLength;
	}

	public int getStrategy() {
		return strategy;
	}
}
