// Stand-in for the map SDK: the handle of a marker on the map.
package com.amap.api.maps.model;

import com.amap.api.delegate.MarkerDelegate;

public class Marker {
	private final MarkerDelegate delegate;

	public Marker(MarkerDelegate delegate) {
		this.delegate = delegate;
	}

	public LatLng getPosition() {
		return delegate.getPosition();
	}

	public void setPosition(LatLng position) {
		delegate.setPosition(position);
	}
}
