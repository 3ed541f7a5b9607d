// Stand-in for the map SDK: the two-finger gesture detector. It follows the first two pointers and
// feeds rotation (RotateCallback) and tilt/two-finger tap (TouchGestureCallback); getLastEventTime
// is the time of the last two-finger event.
package com.amap.api.delegate.support;

import android.view.MotionEvent;

public class RotateGesture {
	private static final long TAP_TIMEOUT = 200;

	private final RotateCallback rotateCallback;
	private final TouchGestureCallback touchCallback;
	private boolean inProgress;
	private boolean rotating;
	private boolean moved;
	private long startTime;
	private long lastEventTime;
	private float startAngle;
	private float lastAngle;
	private float rotationDelta;
	private float span;

	public RotateGesture(RotateCallback rotateCallback, TouchGestureCallback touchCallback) {
		this.rotateCallback = rotateCallback;
		this.touchCallback = touchCallback;
	}

	public boolean isInProgress() {
		return inProgress;
	}

	public long getLastEventTime() {
		return lastEventTime;
	}

	/** Degrees turned since the previous event. */
	public float getRotationDelta() {
		return rotationDelta;
	}

	/** Distance between the two fingers in pixels. */
	public float getSpan() {
		return span;
	}

	public void onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() == 2) {
			measure(event);
			inProgress = true;
			moved = false;
			startTime = event.getEventTime();
			lastEventTime = startTime;
			startAngle = lastAngle;
			rotationDelta = 0;
			touchCallback.initGesture(lastAngle, event.getX(0), event.getY(0), event.getX(1), event.getY(1));
			rotating = rotateCallback.onRotateBegin(this);
		} else if (action == MotionEvent.ACTION_MOVE && inProgress && event.getPointerCount() >= 2) {
			float previous = lastAngle;
			lastEventTime = event.getEventTime();
			measure(event);
			rotationDelta = lastAngle - previous;
			if (rotationDelta > 180) {
				rotationDelta -= 360;
			} else if (rotationDelta < -180) {
				rotationDelta += 360;
			}
			if (Math.abs(lastAngle - startAngle) > 2 || event.getEventTime() - startTime > TAP_TIMEOUT) {
				moved = true;
			}
			touchCallback.onTilt(event, event.getX(0), event.getY(0), event.getX(1), event.getY(1));
			if (rotating) {
				rotateCallback.onRotate(this);
			}
		} else if ((action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP
				|| action == MotionEvent.ACTION_CANCEL) && inProgress) {
			lastEventTime = event.getEventTime();
			inProgress = false;
			if (!moved && lastEventTime - startTime < TAP_TIMEOUT) {
				touchCallback.onMultiTouchTap();
			}
			rotating = false;
			rotateCallback.onRotateEnd(this);
		}
	}

	private void measure(MotionEvent event) {
		float dx = event.getX(1) - event.getX(0);
		float dy = event.getY(1) - event.getY(0);
		span = (float) Math.hypot(dx, dy);
		lastAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
	}
}
