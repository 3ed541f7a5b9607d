// Stand-in for the map SDK: callbacks of its two-finger tilt and tap gestures.
package com.amap.api.delegate.support;

import android.view.MotionEvent;

public interface TouchGestureCallback {
	void initGesture(float angle, float startX1, float startY1, float startX2, float startY2);

	boolean onTilt(MotionEvent me, float x1, float y1, float x2, float y2);

	void onMultiTouchTap();
}
