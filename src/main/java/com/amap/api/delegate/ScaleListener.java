/*
 * Turns pinch gestures into zoom camera updates. onScaleBegin checks the settings and state, picks
 * zoom-only or zoom around the gesture centre, and records the starting zoom. onScale turns the
 * detector's scale factor into an offset from that start, and onScaleEnd queues a gesture-end
 * update.
 */
package com.amap.api.delegate;

import android.os.RemoteException;
import android.view.ScaleGestureDetector;

import com.amap.api.delegate.support.ErrorReporter;
import com.amap.api.delegate.support.MapUtil;
import com.autonavi.amap.mapcore.IPoint;

/**
 * 地图放大缩小手势类
 */
class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener{
	final MapDelegate delegate;
	private float startZoom;
	CameraUpdate cameraChange;
	private IPoint focusPoint;
	 ScaleListener(final MapDelegate delegate) {
		this.delegate = delegate;
		startZoom = 0;
		focusPoint = new IPoint();
		cameraChange = CameraUpdate.create();
	}

	@Override
	public boolean onScale(final ScaleGestureDetector detector) {
		if(delegate.isTilting){
			return false;
		}
		final float scaleFactor = detector.getScaleFactor();
		// The pinch takes effect only after the factor leaves 0.92..1.08; once isScaling is set,
		// every event applies.
		if(delegate.isScaling || (scaleFactor > 1.08
				||
				scaleFactor < 0.92
				)
				){

			delegate.isScaling = true;
			//计算缩放级别
			final float zoomDelta = (float) (Math.log(scaleFactor) / MapDelegate.ZOOM_LOG_BASE);
			float zoom = MapUtil.clampZoomLevel(zoomDelta + startZoom);
			cameraChange.zoom =   zoom;

			delegate.cameraQueue.addCameraUpdate(cameraChange);


		}

		// Returning false makes ScaleGestureDetector keep accumulating the factor since begin,
		// which is why zoom is offset from startZoom rather than from the live zoom.
		return false;
	}

	@Override
	public boolean onScaleBegin(final ScaleGestureDetector detector) {
		try {
				if (!delegate.uiSettings.isZoomGesturesEnabled()) {
						return false;
					}
				// Scaling needs multiTouchState of at least 2; a RemoteException from the settings
				// call also skips this check.
				if(delegate.multiTouchState < 2){
					return false;
				}
		} catch (final RemoteException e) {
				ErrorReporter.report(e, "AMapDelegateImpGLSurfaceView", "onScaleBegin");
				e.printStackTrace();
			}
		//当缩放下无移动操作
		delegate.multiTouchState = 2;
		if(delegate.isTilting){
			return false;
		}
		//判断是否设置以指定点缩放为准
		if(delegate.useGestureCenter){
			cameraChange.hasGestureCenter = delegate.useGestureCenter;
			cameraChange.type = CameraUpdateType.changeGeoCenterZoom;
			delegate.screenToGeoPoint(delegate.gestureCenterX, delegate.gestureCenterY, focusPoint);
			cameraChange.geoPoint = focusPoint;
		}else{
			cameraChange.type = CameraUpdateType.zoomTo;
		}

		delegate.isScaling  = false;


		// Read last; onScale offsets from it, and onScaleEnd resets it to 0.
		startZoom = delegate.mapProjection.getMapZoomer();//获取当前地图缩放级别

		return  true;
	}

	@Override
	public void onScaleEnd(final ScaleGestureDetector detector) {
		startZoom  = 0 ;

		if (delegate.isScaling) {
			delegate.isScaling = false;
			CameraUpdate cameraUpdate = CameraUpdate.create();
			cameraUpdate.isGestureEnd = true;
			delegate.cameraQueue.addCameraUpdate(cameraUpdate);

		}

		delegate.onGestureEnd();
	}
}
