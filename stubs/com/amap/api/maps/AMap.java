// Stand-in for the map SDK: the map controller of a MapView (markers, camera, zoom range, UI
// settings, listeners), backed by MapDelegate.
package com.amap.api.maps;

import android.os.RemoteException;

import com.amap.api.delegate.CameraUpdate;
import com.amap.api.delegate.MapDelegate;
import com.amap.api.delegate.MarkerDelegate;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Poi;

public class AMap {
	public interface OnMapLongClickListener {
		void onMapLongClick(LatLng latLng);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnMapClickListener {
		void onMapClick(LatLng latLng);
	}

	public interface OnMarkerDragListener {
		void onMarkerDragStart(Marker marker);
	}

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	public interface OnPOIClickListener {
		void onPOIClick(Poi poi);
	}

	public interface OnCacheRemoveListener {
		void onRemoveCacheFinish(boolean success);
	}

	private final MapDelegate delegate;
	private boolean myLocationEnabled;
	private int myLocationType;

	AMap(MapDelegate delegate) {
		this.delegate = delegate;
	}

	public void clear() {
		delegate.markerOverlay.clear();
	}

	public Marker addMarker(MarkerOptions options) {
		MarkerDelegate marker = new MarkerDelegate(delegate, options);
		delegate.markerOverlay.addMarker(marker);
		return new Marker(marker);
	}

	public void moveCamera(CameraUpdate update) {
		try {
			delegate.moveCamera(update);
		} catch (RemoteException e) {
			throw new RuntimeException(e);
		}
	}

	public void animateCamera(CameraUpdate update) {
		try {
			delegate.animateCamera(update);
		} catch (RemoteException e) {
			throw new RuntimeException(e);
		}
	}

	/** Kept only: the stand-in draws no own-position layer. */
	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	/**
	 * The type is only stored in this stub, while the SDK uses it to set how its own-position
	 * layer moves the camera.
	 */
	public void setMyLocationType(int type) {
		myLocationType = type;
	}

	public float getMaxZoomLevel() {
		return delegate.getMaxZoomLevel();
	}

	public float getMinZoomLevel() {
		return delegate.getMinZoomLevel();
	}

	public UiSettings getUiSettings() {
		return delegate.uiSettings;
	}

	public void setOnMapLongClickListener(OnMapLongClickListener listener) {
		delegate.onMapLongClickListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		delegate.onMarkerClickListener = listener;
	}
}
