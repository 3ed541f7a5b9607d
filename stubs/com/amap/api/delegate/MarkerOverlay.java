// Stand-in for the map SDK: the markers on the map: kept in order, drawn as their icons at their
// projected points, hit-tested by the gestures (topmost first).
package com.amap.api.delegate;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.amap.api.maps.model.LatLng;
import com.autonavi.amap.mapcore.IPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MarkerOverlay {
	/** Size of a marker without an icon, in pixels. */
	private static final int DEFAULT_SIZE = 40;

	private final MapDelegate delegate;
	private final List<MarkerDelegate> markers = new ArrayList<MarkerDelegate>();
	private MarkerDelegate activeMarker;
	private boolean drawing;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	MarkerOverlay(MapDelegate delegate) {
		this.delegate = delegate;
	}

	public void addMarker(MarkerDelegate marker) {
		markers.add(marker);
		delegate.requestRender();
	}

	public void clear() {
		markers.clear();
		activeMarker = null;
		delegate.requestRender();
	}

	int getMarkerCount() {
		return markers.size();
	}

	MarkerDelegate getActiveMarker() {
		return activeMarker;
	}

	void setActiveMarker(MarkerDelegate marker) {
		activeMarker = marker;
	}

	boolean isDrawing() {
		return drawing;
	}

	boolean isInfoWindowHit(Rect rect, int x, int y) {
		return activeMarker != null && rect.contains(x, y);
	}

	boolean isMarkerHit(MotionEvent event) {
		MarkerDelegate marker = getMarkerAt(event);
		if (marker != null) {
			activeMarker = marker;
		}
		return marker != null;
	}

	MarkerDelegate getMarkerAt(MotionEvent event) {
		List<MarkerDelegate> ordered = byZIndex();
		for (int i = ordered.size() - 1; i >= 0; i--) {
			MarkerDelegate marker = ordered.get(i);
			if (marker.isVisible() && bounds(marker).contains((int) event.getX(), (int) event.getY())) {
				return marker;
			}
		}
		return null;
	}

	void draw(Canvas canvas) {
		drawing = true;
		for (MarkerDelegate marker : byZIndex()) {
			Rect rect = bounds(marker);
			Bitmap bitmap = icon(marker);
			if (bitmap != null) {
				canvas.drawBitmap(bitmap, null, rect, paint);
			} else {
				// A marker without an icon is drawn as a plain red circle in this stub, where the
				// map SDK shows its default marker image.
				paint.setColor(0xFFE53935);
				canvas.drawCircle(rect.exactCenterX(), rect.exactCenterY(), DEFAULT_SIZE / 2f, paint);
			}
		}
		drawing = false;
	}

	/** The icon's box on screen, anchored at its bottom centre. */
	private Rect bounds(MarkerDelegate marker) {
		LatLng position = marker.getPosition();
		IPoint point = new IPoint();
		delegate.latLngToScreenPoint(position.latitude, position.longitude, point);
		Bitmap bitmap = icon(marker);
		int width = bitmap != null ? bitmap.getWidth() : DEFAULT_SIZE;
		int height = bitmap != null ? bitmap.getHeight() : DEFAULT_SIZE;
		return new Rect(point.x - width / 2, point.y - height, point.x + width / 2, point.y);
	}

	private Bitmap icon(MarkerDelegate marker) {
		Resources resources = delegate.getContext().getResources();
		return marker.icon != null ? marker.icon.getBitmap(resources) : null;
	}

	/** Stable sort: equal z-indexes keep the order they were added in. */
	private List<MarkerDelegate> byZIndex() {
		List<MarkerDelegate> ordered = new ArrayList<MarkerDelegate>(markers);
		Collections.sort(ordered, new Comparator<MarkerDelegate>() {
			@Override
			public int compare(MarkerDelegate a, MarkerDelegate b) {
				return Float.compare(a.zIndex, b.zIndex);
			}
		});
		return ordered;
	}
}
