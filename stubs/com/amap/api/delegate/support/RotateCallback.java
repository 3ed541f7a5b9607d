// Stand-in for the map SDK: callbacks of its two-finger rotation gesture.
package com.amap.api.delegate.support;

public interface RotateCallback {
	boolean onRotate(RotateGesture gesture);

	boolean onRotateBegin(RotateGesture gesture);

	void onRotateEnd(RotateGesture gesture);
}
