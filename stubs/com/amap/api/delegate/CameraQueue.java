// Stand-in for the map SDK: applies camera changes to the map at once (nothing is animated, as
// nothing is drawn but the markers) and redraws the view.
package com.amap.api.delegate;

import com.amap.api.delegate.support.MapUtil;
import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.amap.mapcore.MapProjection;

/**
 * Applies each CameraUpdate to the delegate's MapProjection synchronously, clamping any new zoom
 * through MapUtil, then posts a redraw, even for type none, which changes nothing.
 */
class CameraQueue {
	private final MapDelegate delegate;

	CameraQueue(MapDelegate delegate) {
		this.delegate = delegate;
	}

	void addCameraUpdate(CameraUpdate update) {
		MapProjection projection = delegate.mapProjection;
		switch (update.type) {
		case changeCenter:
			projection.setGeoCenter(update.geoPoint.x, update.geoPoint.y);
			break;
		case changeGeoCenterZoom:
			projection.setGeoCenter(update.geoPoint.x, update.geoPoint.y);
			projection.setMapZoomer(MapUtil.clampZoomLevel(update.zoom));
			break;
		case zoomTo:
			projection.setMapZoomer(MapUtil.clampZoomLevel(update.zoom));
			break;
		case zoomBy:
			zoomAround(projection.getMapZoomer() + update.amount, update);
			break;
		case zoomOut:
			projection.setMapZoomer(MapUtil.clampZoomLevel(projection.getMapZoomer() - 1));
			break;
		case changeBearing:
			projection.setMapAngle(update.bearing);
			break;
		case changeBearingGeoCenter:
			projection.setMapAngle(update.bearing);
			projection.setGeoCenter(update.geoPoint.x, update.geoPoint.y);
			break;
		case changeTilt:
			projection.setCameraHeaderAngle(update.tilt);
			break;
		case changeGeoCenterZoomTiltBearing:
			projection.setGeoCenter(update.geoPoint.x, update.geoPoint.y);
			projection.setMapZoomer(MapUtil.clampZoomLevel(update.zoom));
			projection.setCameraHeaderAngle(update.tilt);
			projection.setMapAngle(update.bearing);
			break;
		default:
			break;
		}
		delegate.requestRender();
	}

	/** Zooms so that the geo point under the focus stays under it. */
	private void zoomAround(float zoom, CameraUpdate update) {
		MapProjection projection = delegate.mapProjection;
		if (update.focus == null) {
			projection.setMapZoomer(MapUtil.clampZoomLevel(zoom));
			return;
		}
		IPoint before = new IPoint();
		IPoint after = new IPoint();
		IPoint center = new IPoint();
		delegate.screenToGeoPoint(update.focus.x, update.focus.y, before);
		projection.setMapZoomer(MapUtil.clampZoomLevel(zoom));
		delegate.screenToGeoPoint(update.focus.x, update.focus.y, after);
		projection.getGeoCenter(center);
		projection.setGeoCenter(center.x + before.x - after.x, center.y + before.y - after.y);
	}
}
