// Stand-in for the map SDK: the native map engine. There is no renderer and no tile loading here.
package com.autonavi.amap.mapcore;

public class MapCore {
	/** Engine parameters only tune the native renderer, which the stand-in does not have. */
	public void setParameter(int key, int a, int b, int c, int d) {
	}

	/** Nothing is ever loading: the stand-in draws no tiles. */
	public boolean isLoadFinished() {
		return true;
	}
}
