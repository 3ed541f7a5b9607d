// Stand-in for the map SDK: the map view. An Android view that keeps markers, camera, zoom and
// listeners (MapDelegate, AMap) and takes the map gestures; it draws a plain background and the
// markers, no map.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.delegate.MapDelegate;

public class MapView extends FrameLayout {
	private final MapDelegate delegate;
	private final AMap map;

	public MapView(Context context) {
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setWillNotDraw(false);
		delegate = new MapDelegate(context, this);
		map = new AMap(delegate);
	}

	public AMap getMap() {
		return map;
	}

	/** There is no renderer to set up, pause or release. */
	public void onCreate(Bundle savedInstanceState) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
		map.clear();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return delegate.onTouchEvent(event);
	}

	@Override
	public void computeScroll() {
		delegate.computeFling();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		delegate.draw(canvas);
	}
}
