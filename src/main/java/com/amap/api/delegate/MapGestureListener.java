/*
 * Turns single-pointer gestures into map actions on the shared MapDelegate. Down stops animation
 * and records the touched geo point, scroll pans by queuing a geo-centre camera update, fling
 * starts the delegate's scroller, and long press starts a marker drag or reports a map long click.
 * The handlers write flags on the delegate, such as isScrolling, isDoubleTapped, multiTouchState
 * and isLongPressed, which the other gesture listeners read. onDown must run before onScroll,
 * because scroll offsets are measured from downGeoPoint.
 */
package com.amap.api.delegate;

import android.os.RemoteException;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.amap.api.delegate.support.ErrorReporter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.autonavi.amap.mapcore.DPoint;
import com.autonavi.amap.mapcore.FPoint;
import com.autonavi.amap.mapcore.IPoint;

/**
 * 地图手势回调处理类
 */
class MapGestureListener implements GestureDetector.OnGestureListener {
	final MapDelegate delegate;
	 FPoint touchPoint;
	 /**
	  * Geo point under the finger at onDown; each onScroll measures from this fixed point, not
	  * from the previous move.
	  */
	 IPoint downGeoPoint;
	 /**
	  * Reused scroll target; cameraChange holds this same instance, so each queued update carries
	  * the latest centre.
	  */
	 IPoint currentGeoPoint;
	CameraUpdate cameraChange;

	 MapGestureListener(final MapDelegate delegate) {
		this.delegate = delegate;
		touchPoint = new FPoint();
		downGeoPoint = new IPoint();
		currentGeoPoint = new IPoint();
		cameraChange = CameraUpdate.changeGeoCenter(currentGeoPoint);
	}

	@Override
	public boolean onDown(final MotionEvent motionEvent) {

		delegate.isScrolling = false;
		// Animation is stopped only when the last gesture was not a double tap, so a double tap's
		// own zoom animation survives its second down; the flag is then cleared.
		if (!delegate.isDoubleTapped) {
			try {
				delegate.stopAnimation();
			} catch (final RemoteException e) {
				ErrorReporter.report(e, "AMapDelegateImpGLSurfaceView", "onDown");
				e.printStackTrace();
			}
		}
		delegate.isDoubleTapped = false;
		// A fresh touch sequence starts at state 0; onScroll refuses to pan while this is above 1.
		delegate.multiTouchState = 0;

		touchPoint.x = motionEvent.getX();
		touchPoint.y = motionEvent.getY();
		delegate.screenToGeoPoint((int) touchPoint.x, (int) touchPoint.y, downGeoPoint);
		
		return true;
	}

	@Override
	public boolean onFling(final MotionEvent motionEvent,
			final MotionEvent moveEvent, final float velocityX,
			final float velocityY) {
		delegate.isScrolling = false;
		try {
			if (!delegate.uiSettings.isScrollGesturesEnabled()) {
				return true;
			}
		} catch (final RemoteException e) {
			ErrorReporter.report(e, "AMapDelegateImpGLSurfaceView", "onFling");
			e.printStackTrace();
		}
		// No fling while a multi-finger gesture runs or within 30 ms of its last event.
		if (delegate.multiTouchGesture.isInProgress()
				||
				//多指手势刚结束时不响应滑动
				((motionEvent.getEventTime() - delegate.multiTouchGesture
						.getLastEventTime()) < 30)) {
			return true;
		}
		// The fling is simulated in screen pixels from the view centre, bounded to two view sizes
		// either way; e.g. a 1080x1920 view starts at (540, 960) with x in -2160..2160.
		final int defaultWidth = delegate.getMapWidth();
		final int defaultHeght = delegate.getMapHeight();
		final int minX = -2 * defaultWidth;
		final int maxX = 2 * defaultWidth;
		final int minY = -2 * defaultHeght;
		final int maxY = 2 * defaultHeght;

		delegate.flingCenterX = defaultWidth / 2;
		delegate.flingCenterY = defaultHeght / 2;

		delegate.flingTarget = null;
		// A marker-anchored info window that moves with the map is hidden for the fling;
		// fixed-position ones stay.
		if(delegate.infoWindowView!=null){
			if(delegate.infoWindowMarker != null){
				if(!delegate.infoWindowMarker.isPositionFixed()) {
					delegate.infoWindowVisible = false;
					if(delegate.infoWindowDrawer != null) {
						delegate.infoWindowDrawer.setRefreshNeeded(true);
					}
				}
			}
		}
		// Velocity is negated and scaled to three fifths, e.g. 1000 px/s becomes -600, so the
		// simulated centre moves against the finger.
		delegate.scroller.fling(delegate.flingCenterX, delegate.flingCenterY,
				(int) -velocityX * 3 / 5, (int) -velocityY * 3 / 5, minX, maxX, minY, maxY);

		if (delegate.overlayLayer != null) {
			delegate.overlayLayer.setRefreshNeeded(true);
		}

		return true;
	}

	@Override
	public void onLongPress(final MotionEvent motionEvent) {
		delegate.isScrolling = false;
		delegate.draggedMarkerDelegate = delegate.markerOverlay
				.getMarkerAt(motionEvent);
		if (delegate.onMarkerDragListener != null && delegate.draggedMarkerDelegate != null
				&& delegate.draggedMarkerDelegate.isDraggable()) {
			delegate.draggedMarker = new Marker(delegate.draggedMarkerDelegate);
			final LatLng startLatlng = delegate.draggedMarker.getPosition();
			final LatLng target = delegate.draggedMarkerDelegate.getPosition();
			final IPoint screenPoint = new IPoint();
			// The dragged marker is lifted 60 px: its position is projected to screen, moved up,
			// projected back, and the lat/lng difference is added to the start position.
			delegate.latLngToScreenPoint(target.latitude, target.longitude, screenPoint);
			screenPoint.y -= 60;
			DPoint objPoint = new DPoint();
			delegate.screenToLatLng(screenPoint.x, screenPoint.y, objPoint);
			delegate.draggedMarker.setPosition(new LatLng(startLatlng.latitude + objPoint.y - target.latitude,
					startLatlng.longitude + objPoint.x - target.longitude));
			delegate.markerOverlay.setActiveMarker(delegate.draggedMarkerDelegate);
			delegate.onMarkerDragListener.onMarkerDragStart(delegate.draggedMarker);
			delegate.isMarkerDragging = true;
		} else {
			if (delegate.onMapLongClickListener != null) {
				DPoint dpoint = new DPoint();
				delegate.screenToLatLng((int) motionEvent.getX(), (int) motionEvent.getY(), dpoint);
				// DPoint keeps longitude in x and latitude in y, hence LatLng(y, x).
				delegate.onMapLongClickListener.onMapLongClick(new LatLng(dpoint.y, dpoint.x));
				// Makes TapGestureListener swallow and clear the next confirmed single tap.
				delegate.isLongPressed = true;
			}
		}
	}

	@Override
	public boolean onScroll(final MotionEvent motionEvent,
			final MotionEvent moveEvent, final float distanceX,
			final float distanceY) {
		delegate.isScrolling = true;
		// Panning is refused while the scroller runs in mode 1, during or just after a
		// multi-finger gesture, or with two or more pointers down.
		if ((!delegate.scroller.isFinished() && delegate.scroller.getMode() == 1)
				||
				delegate.multiTouchGesture.isInProgress()
				||

				((moveEvent.getEventTime() - delegate.multiTouchGesture
						.getLastEventTime()) < 30)) {
			delegate.isScrolling = false;
			return true;
		} else if (moveEvent.getPointerCount() >= 2) {
			delegate.isScrolling = false;
			return true;
		}
		try {
				if (!delegate.uiSettings.isScrollGesturesEnabled()) {
						delegate.isScrolling = false;
						return true;
					}
		} catch (final RemoteException e1) {
			ErrorReporter.report(e1, "AMapDelegateImpGLSurfaceView", "onScroll");
				e1.printStackTrace();
			}

		// Rotate and scale begin handlers set this to 2, so after a pinch or rotate starts,
		// single-finger panning stays off until the next onDown.
		if (delegate.multiTouchState > 1) {
			delegate.isScrolling = false;
			return true;
		}
		if(delegate.infoWindowView!=null){
			if(delegate.infoWindowMarker != null){
				if(!delegate.infoWindowMarker.isPositionFixed()) {
					if(delegate.infoWindowDrawer != null) {
						delegate.infoWindowDrawer.setRefreshNeeded(true);
					}
				}
			}
		}
		// New centre = current centre + (down point - point now under finger), which keeps the
		// down point under the finger; e.g. down x 1000, now 900, centre 5000 gives 5100.
		final IPoint currentGeoPoint = new IPoint();
		delegate.screenToGeoPoint((int) moveEvent.getX(), (int) moveEvent.getY(), currentGeoPoint);

		final int disX = downGeoPoint.x - currentGeoPoint.x;
		final int disY = downGeoPoint.y - currentGeoPoint.y;

		final IPoint centerPoint = new IPoint();
		delegate.mapProjection.getGeoCenter(centerPoint);

		//地图中心点
		this.currentGeoPoint.x = disX + centerPoint.x;
		this.currentGeoPoint.y = disY + centerPoint.y;

		cameraChange.geoPoint = this.currentGeoPoint;
		delegate.cameraQueue.addCameraUpdate(cameraChange);
		return true;
	}

	@Override
	public void onShowPress(final MotionEvent motionEvent) {
	}

	@Override
	public boolean onSingleTapUp(final MotionEvent motionEvent) {

		// Single taps are acted on in TapGestureListener.onSingleTapConfirmed instead.
		return false;
	}
}
