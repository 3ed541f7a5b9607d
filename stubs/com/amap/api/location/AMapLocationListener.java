// Stand-in for the map SDK: receives location fixes from LocationManagerProxy.
package com.amap.api.location;

public interface AMapLocationListener {
	void onLocationChanged(AMapLocation location);
}
