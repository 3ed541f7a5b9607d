/*
 * Turns two-finger rotation into bearing camera updates on the shared MapDelegate. onRotateBegin
 * decides whether updates also carry a gesture-centre point. onRotate accumulates angle until a
 * threshold is passed, then queues the new bearing, and onRotateEnd queues a gesture-end update.
 * Tilting blocks rotation, and the tilt gesture reads isRotating to block itself in return.
 */
package com.amap.api.delegate;

import android.os.RemoteException;

import com.amap.api.delegate.support.RotateCallback;
import com.amap.api.delegate.support.RotateGesture;
import com.autonavi.amap.mapcore.IPoint;

/**
 * 地图方向旋转手势类。
 */
class RotateListener implements RotateCallback {
	final MapDelegate delegate;

	CameraUpdate cameraChange;
	IPoint geoPoint;//兴趣点
	/**
	 * Degrees gathered since the last queued bearing; reset at begin, at end and after each
	 * update.
	 */
	float accumulatedAngle;
	float rotation;

	RotateListener(final MapDelegate delegate) {
		this.delegate = delegate;
		accumulatedAngle = 0;
		rotation = 0;
		geoPoint = new IPoint();
		cameraChange = CameraUpdate.create();
	}

	@Override
	public boolean onRotate(final RotateGesture gesture) {
		if (delegate.isTilting) {
			return false;
		}
		float deltaAngle = gesture.getRotationDelta();
		accumulatedAngle += deltaAngle;
		// Rotation starts once the accumulated angle passes 30 degrees; after that isRotating
		// applies every delta at once. E.g. deltas 12, 12, 10 reach 34 on the third event, which
		// rotates by only that 10.
		if (delegate.isRotating || Math.abs(accumulatedAngle) > 30
				|| Math.abs(accumulatedAngle) > 350) {
			delegate.isRotating = true;
			rotation = delegate.mapProjection.getMapAngle() + deltaAngle;

			cameraChange.bearing = rotation;
			delegate.cameraQueue.addCameraUpdate(cameraChange);
			accumulatedAngle = 0;
		}
		return true;
	}

	@Override
	public boolean onRotateBegin(final RotateGesture gesture) {


		try {
				if (!delegate.uiSettings.isRotateGesturesEnabled()) {
						return false;
					}
		} catch (final RemoteException e) {
		e.printStackTrace();
			}
		if (!delegate.useGestureCenter) {
			cameraChange.type = CameraUpdateType.changeBearing;
		} else {
			cameraChange.hasGestureCenter = delegate.useGestureCenter;
			cameraChange.type = CameraUpdateType.changeBearingGeoCenter;
			delegate.screenToGeoPoint(delegate.gestureCenterX, delegate.gestureCenterY, geoPoint);
			cameraChange.geoPoint = geoPoint;
		}
		delegate.isRotating = false;
		accumulatedAngle = 0;
		delegate.multiTouchState = 2;
		// multiTouchState is already 2 even if this returns false; the gesture begins only without
		// tilting and with a finger span over an eighth of the width, e.g. above 135 px on a 1080
		// px view.
		return (delegate.isTilting != true) && (((float) delegate.getWidth() / 8 < gesture.getSpan()));
	}

	@Override
	public void onRotateEnd(final RotateGesture gesture) {
		accumulatedAngle = 0;

		if (delegate.isRotating) {
			delegate.isRotating = false;
			CameraUpdate cameraUpdate = CameraUpdate
					.create();
			cameraUpdate.isGestureEnd = true;
			delegate.cameraQueue.addCameraUpdate(cameraUpdate);
		}

		delegate.onGestureEnd();
	}
}
