/*
 * Handles double taps and confirmed single taps for the shared MapDelegate. A double tap animates
 * a zoom-in around the tap point. A single tap is resolved in order against an open info window,
 * then markers, then the map and its POIs, and calls whichever listeners are set. A long press
 * that reached the long-click listener consumes the next single tap instead.
 */
package com.amap.api.delegate;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.RemoteException;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.amap.api.delegate.support.ErrorReporter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Poi;
import com.autonavi.amap.mapcore.DPoint;
import com.autonavi.amap.mapcore.IPoint;

import java.util.List;

/**
 * 地图双击手势。
 */
class TapGestureListener implements GestureDetector.OnDoubleTapListener{
	final MapDelegate delegate;

	 TapGestureListener(final MapDelegate delegate) {
		this.delegate = delegate;
	}

	/**
	 * 地图双击效果。
	 *
	 * @param motionEvent
	 *            地图的MO触摸事件。MotionEvent。
	 * @return true，地图已发生变化。
	 */
	@Override
	public boolean onDoubleTap(final MotionEvent motionEvent) {
		try {
			if (!delegate.uiSettings.isZoomGesturesEnabled()) {
				return true;
			}
		} catch (RemoteException e1) {
			e1.printStackTrace();
		}
		// isDoubleTapped lets MapGestureListener.onDown keep this animation running; at maximum
		// zoom nothing animates, but the tap is still consumed.
		if (delegate.multiTouchState <= 1) {
			delegate.isDoubleTapped = true;
			if (delegate.mapProjection.getMapZoomer() != delegate.getMaxZoomLevel()) {
				final float focusX = motionEvent.getX();
				final float focusY = motionEvent.getY();
				// Zooms by 1.0 with the tap pixel as the focus.
				final CameraUpdate cameraChange = CameraUpdate.zoomBy(1.0F, new Point((int) focusX, (int) focusY));
				try {
					delegate.animateCamera(cameraChange);
				} catch (final RemoteException e) {
					ErrorReporter.report(e, "AMapDelegateImpGLSurfaceView", "onDoubleTap");
					e.printStackTrace();
				}
			}
		}
		return true;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent motionEvent) {
		return false;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
		delegate.isScrolling = false;

		// The tap that ends a reported long press is swallowed once, and the flag is cleared.
		if(delegate.isLongPressed){
			delegate.isLongPressed = false;
			return true;
		}

		try {
			// A hit inside the open info window wins: it fires the info-window click for a visible
			// active marker and returns before markers are checked.
			if(delegate.infoWindowView!=null){
				final Rect mapWidgetRect = new Rect(delegate.infoWindowView.getLeft(),
						delegate.infoWindowView.getTop(), delegate.infoWindowView.getRight(),
						delegate.infoWindowView.getBottom());
				if(delegate.markerOverlay.isInfoWindowHit(mapWidgetRect, (int) motionEvent.getX(), (int) motionEvent.getY())){
					//点中了InfoWindow，返回
					if(delegate.onInfoWindowClickListener!=null){
						final MarkerDelegate markerDelegate = delegate.markerOverlay.getActiveMarker();
						if(markerDelegate.isVisible()){
							final Marker marker = new Marker(markerDelegate);
							delegate.onInfoWindowClickListener.onInfoWindowClick(marker);
						}
					}
					return true;
				}
			}
			//处理Tap Marker事件
			if (delegate.markerOverlay.isMarkerHit(motionEvent)) {

				final MarkerDelegate markerDelegate = delegate.markerOverlay.getActiveMarker();
				if(markerDelegate!=null){
					if(markerDelegate.isVisible()){
						final Marker marker = new Marker(markerDelegate);
						if(delegate.onMarkerClickListener!=null){

							// If the listener returns true or the overlay reports no markers, the
							// marker only becomes active. Otherwise the info window is shown 20 ms
							// later on the main handler, and a marker that moves with the map is
							// recentred.
							if(delegate.onMarkerClickListener.onMarkerClick(marker) || delegate.markerOverlay.getMarkerCount() <= 0){
								delegate.markerOverlay.setActiveMarker(markerDelegate);
								return true;
							}else{
								final Handler mHandler = delegate.mainHandler;
								mHandler.postDelayed(new InfoWindowRunnable(this,markerDelegate), 20);
								try {
									if (delegate.markerOverlay.getActiveMarker() != null && !markerDelegate.isPositionFixed()) {
										final LatLng latLng = markerDelegate.getPosition();
										if (latLng != null) {
											final IPoint mapCenter = new IPoint();
											delegate.latLngToGeoPoint(latLng.latitude, latLng.longitude, mapCenter);
											delegate.moveCamera(CameraUpdate.changeGeoCenter(mapCenter));
										}
									}
								} catch (final RemoteException e) {
									ErrorReporter.report(e, "AMapDelegateImpGLSurfaceView", "onSingleTapUp moveCamera");
									e.printStackTrace();
								}
							}
						}
						// Also reached when no marker click listener is set, so the marker becomes
						// active with no info window and no camera move.
						delegate.markerOverlay.setActiveMarker(markerDelegate);
					}
				}
			} else {

				if(delegate.onMapClickListener!=null){
					final DPoint p = new DPoint();
					delegate.screenToLatLng((int)motionEvent.getX(), (int)motionEvent.getY(), p);
					// DPoint keeps latitude in y and longitude in x.
					delegate.onMapClickListener.onMapClick(new LatLng(p.y,p.x));
				}

				//处理Tap Poi事件
				if(delegate.onPOIClickListener!=null){
					// Only the first POI returned by findPoisAt is reported.
					final List<Poi> poiList = delegate.findPoisAt((int)motionEvent.getX(),(int)motionEvent.getY(),25);
					if(poiList != null && poiList.size()>0){
						delegate.onPOIClickListener.onPOIClick(poiList.get(0));
					}
				}
			}
		} catch (final Throwable e) {

			// Any throwable during tap handling is reported, and the tap still counts as consumed.
			ErrorReporter.report(e, "AMapDelegateImpGLSurfaceView", "onSingleTapUp");
			e.printStackTrace();
		}
		return true;
	}
}
