/*
 * Turns a two-finger vertical drag into tilt camera updates. initGesture stores both start points
 * and the slope between them, and prepares one reusable update that changes only tilt or also
 * recentres on the gesture centre. onTilt queues a new tilt each time both fingers move the same
 * way while keeping that slope. A quick two-finger tap zooms out. Scaling or rotating blocks
 * tilting, and the isTilting set here blocks them in return.
 */
package com.amap.api.delegate;

import android.os.RemoteException;
import android.view.MotionEvent;

import com.amap.api.delegate.support.ErrorReporter;
import com.amap.api.delegate.support.TouchGestureCallback;
import com.autonavi.amap.mapcore.IPoint;

/**
 * 地图倾斜手势类。
 */
class TiltGesture implements TouchGestureCallback{
	final MapDelegate delegate;

	CameraUpdate cameraChange;
	IPoint centerPoint;
	 float rotation ;
	/**
	 * 上一次处理时第一个触摸点的y坐标
     */
	Float firstPointerY ;
	Float secondPointerY;
	private float startY;
	private float startX;
	private float endY;
	private float endX;
	/**
	 * Slope of the line from the first start point to the second; onTilt compares the current
	 * fingers' slope with it.
	 */
	private float slope;

	TiltGesture(final MapDelegate delegate) {
		this.delegate = delegate;
		 firstPointerY = null;
		 secondPointerY = null;
		 centerPoint = new IPoint();
		 rotation = 0;
		 cameraChange = CameraUpdate.create();
	}

	/**
	 * 初始化多指手势
	 * @param startX1 第一个触摸点落下x
	 * @param startY1 第一个触摸点落下y
	 * @param startX2 第二个触摸点落下x
	 * @param startY2 第二个触摸点落下y
     */
	@Override
	public void initGesture(float angle, float startX1, float startY1, float startX2, float startY2) {
		startX = startX1;
		startY = startY1;
		endX = startX2;
		endY = startY2;
		slope = (endY - startY) / (endX - startX);
		// Clearing both baselines makes the next onTilt take its own y values as the reference.
		firstPointerY = null;
		secondPointerY = null;
		if (delegate.useGestureCenter) {
			//如果有设置兴趣中心点，则移动地图中心点位置至兴趣点
			cameraChange.type = CameraUpdateType.changeGeoCenterZoomTiltBearing;
			delegate.screenToGeoPoint(delegate.gestureCenterX, delegate.gestureCenterY, centerPoint);
			cameraChange.geoPoint = centerPoint;
			cameraChange.hasGestureCenter = delegate.useGestureCenter;
		}else{
			//否则只改变倾斜角度
			cameraChange.type = CameraUpdateType.changeTilt;
		}
		// Current zoom and bearing are copied in, so the combined update leaves them unchanged.
		cameraChange.zoom = delegate.mapProjection.getMapZoomer();
		cameraChange.bearing = delegate.mapProjection.getMapAngle();
	}

	/**
	 * 地图手势倾斜。
	 *
	 * @param x1
	 *            第一个触摸点x。
	 * @param y1
	 *            第一个触摸点y。
	 * @param x2
	 *            第二个触摸点x。
	 * @param y2
	 *            第二个触摸点y。
	 * @return true，该事件已被处理。
	 */
	@Override
	public boolean onTilt(final MotionEvent me, final float x1, final float y1, final float x2, final float y2) {
		try {
				if (!delegate.uiSettings.isTiltGesturesEnabled()) {
						return true;
					}
		} catch (RemoteException e1) {
				e1.printStackTrace();
				return true;
					}
		if (delegate.isScaling || delegate.isRotating) {
			return true;
		}
		boolean isTilt = false;
		// Filled on the first onTilt after initGesture, so the first accepted event gives a tilt
		// change of 0.
		if (secondPointerY == null) {
			secondPointerY = y2;
		}
		if (firstPointerY == null) {
			firstPointerY = y1;
		}
		float touchDiffStartY = startY - y1;
		float touchDiffEndY = endY - y2;
		float touchDiffStartX = startX - x1;
		float touchDiffEndX = endX - x2;

		// Counts as tilt only if the finger line stays within 0.2 of the start slope, both fingers
		// are strictly above or both strictly below their start y, and they did not move in
		// opposite horizontal directions.
		if (Math.abs(slope - (y2 - y1)/(x2 - x1)) < 0.2
				&& ((touchDiffStartY > 0 && touchDiffEndY > 0) || (touchDiffStartY < 0 && touchDiffEndY < 0))
				&& ((touchDiffStartX >= 0 && touchDiffEndX >= 0) || (touchDiffStartX <= 0 && touchDiffEndX <= 0))
				) {

			//手指向下滑动趋势为正 ，相反意味着地图视角减小（贴近平面）
			float deltaTilt = (firstPointerY - y1)/4;//上下滑动像素差值，除以4作为倾斜角度差值减缓视角变化
			delegate.isTilting = true;
			rotation = delegate.mapProjection.getCameraHeaderAngle() - deltaTilt;
			cameraChange.tilt = rotation;
			delegate.cameraQueue.addCameraUpdate(cameraChange);
			delegate.onTiltChanged();
			isTilt = true;
			// Baselines move only on accepted events, so rejected moves add up into the next
			// accepted delta.
			firstPointerY = y1;
			secondPointerY = y2;
		}

		return isTilt;

	}

	/**
	 * 地图手势双指快速点击。
	 */
	@Override
	public void onMultiTouchTap() {
		// A two-finger tap zooms out unless scaling is under way or zoom gestures are off; if
		// reading the setting throws a RemoteException, it still zooms out.
		if (!delegate.isScaling) {
			try {
				if (!delegate.uiSettings.isZoomGesturesEnabled()) {
					return;
				}
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
			final CameraUpdate cameraChange = CameraUpdate.zoomOut();
			try {
				delegate.animateCamera(cameraChange);
			} catch (RemoteException e) {
				ErrorReporter.report(e, "AMapDelegateImpGLSurfaceView", "onMultiTouchSingleTap");
				e.printStackTrace();
			}
		}
	};
}
