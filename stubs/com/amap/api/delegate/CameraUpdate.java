// Stand-in for the map SDK: one camera change (what CameraUpdateFactory and the gestures build);
// CameraQueue applies it to the map's MapProjection.
package com.amap.api.delegate;

import android.graphics.Point;

import com.autonavi.amap.mapcore.IPoint;

public class CameraUpdate {
	public CameraUpdateType type = CameraUpdateType.none;
	public IPoint geoPoint;
	public float zoom;
	public float bearing;
	public float tilt;
	/** zoomBy: levels to add, around focus (a screen point) when it is set. */
	public float amount;
	public Point focus;
	public boolean hasGestureCenter;
	public boolean isGestureEnd;

	public static CameraUpdate create() {
		return new CameraUpdate();
	}

	public static CameraUpdate changeGeoCenter(IPoint geoPoint) {
		CameraUpdate update = new CameraUpdate();
		update.type = CameraUpdateType.changeCenter;
		update.geoPoint = geoPoint;
		return update;
	}

	public static CameraUpdate zoomBy(float amount, Point focus) {
		CameraUpdate update = new CameraUpdate();
		update.type = CameraUpdateType.zoomBy;
		update.amount = amount;
		update.focus = focus;
		return update;
	}

	public static CameraUpdate zoomOut() {
		CameraUpdate update = new CameraUpdate();
		update.type = CameraUpdateType.zoomOut;
		return update;
	}
}
