// Stand-in for the map SDK: the map's own record of one marker (copied from its MarkerOptions).
package com.amap.api.delegate;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

public class MarkerDelegate {
	private final MapDelegate delegate;
	private LatLng position;
	final BitmapDescriptor icon;
	final float zIndex;

	public MarkerDelegate(MapDelegate delegate, MarkerOptions options) {
		this.delegate = delegate;
		this.position = options.getPosition();
		this.icon = options.getIcon();
		this.zIndex = options.getZIndex();
	}

	public LatLng getPosition() {
		return position;
	}

	public void setPosition(LatLng position) {
		this.position = position;
		delegate.requestRender();
	}

	/** MarkerOptions offers no way to hide, drag or pin a marker to the screen here. */
	boolean isVisible() {
		return true;
	}

	boolean isDraggable() {
		return false;
	}

	boolean isPositionFixed() {
		return false;
	}
}
