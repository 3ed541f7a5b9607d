// Stand-in for the map SDK: the kinds of camera change the map applies.
package com.amap.api.delegate;

public enum CameraUpdateType {
	none,
	changeCenter,
	changeGeoCenterZoom,
	zoomTo,
	zoomBy,
	zoomOut,
	changeBearing,
	changeBearingGeoCenter,
	changeTilt,
	changeGeoCenterZoomTiltBearing
}
