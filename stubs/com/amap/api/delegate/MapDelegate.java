// Stand-in for the map SDK: the engine behind MapView/AMap. It keeps the camera (MapProjection),
// the markers and the listeners, converts between screen, geo and latitude/longitude points, and
// runs the map gestures (MapGestureListener, TapGestureListener, ScaleListener, RotateListener,
// TiltGesture). It draws no map: only a plain background and the markers.
package com.amap.api.delegate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.amap.api.delegate.support.MapUtil;
import com.amap.api.delegate.support.RotateGesture;
import com.amap.api.maps.AMap;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Poi;
import com.amap.api.standin.Places;
import com.autonavi.amap.mapcore.DPoint;
import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.amap.mapcore.MapCore;
import com.autonavi.amap.mapcore.MapProjection;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MapDelegate {
	static final double ZOOM_LOG_BASE = Math.log(2);

	private final Context context;
	private final View view;
	final Handler mainHandler = new Handler(Looper.getMainLooper());
	final MapProjection mapProjection = new MapProjection();
	final MapCore mapCore = new MapCore();
	final MapCore tileManager = mapCore;
	public final UiSettings uiSettings = new UiSettings();
	public final MarkerOverlay markerOverlay = new MarkerOverlay(this);
	final CameraQueue cameraQueue = new CameraQueue(this);
	final MapScroller scroller;
	final RotateGesture multiTouchGesture;
	final OverlayLayer overlayLayer;
	final OverlayLayer infoWindowDrawer;
	private final GestureDetector gestureDetector;
	private final ScaleGestureDetector scaleDetector;

	public AMap.OnMapLongClickListener onMapLongClickListener;
	public AMap.OnMarkerClickListener onMarkerClickListener;
	AMap.OnMapClickListener onMapClickListener;
	AMap.OnMarkerDragListener onMarkerDragListener;
	AMap.OnInfoWindowClickListener onInfoWindowClickListener;
	AMap.OnPOIClickListener onPOIClickListener;

	/** Markers carry no title or snippet here, so no info window view is ever built. */
	View infoWindowView;
	MarkerDelegate infoWindowMarker;
	boolean infoWindowVisible;

	boolean isScrolling;
	boolean isDoubleTapped;
	boolean isLongPressed;
	boolean isScaling;
	boolean isRotating;
	boolean isTilting;
	boolean isMarkerDragging;
	boolean isMapMoving;
	boolean renderOnDemand = true;
	int multiTouchState;
	int flingCenterX;
	int flingCenterY;
	IPoint flingTarget;
	boolean useGestureCenter;
	int gestureCenterX;
	int gestureCenterY;
	MarkerDelegate draggedMarkerDelegate;
	Marker draggedMarker;

	public MapDelegate(Context context, View view) {
		this.context = context;
		this.view = view;
		scroller = new MapScroller(context);
		overlayLayer = new OverlayLayer(view);
		infoWindowDrawer = new OverlayLayer(view);
		multiTouchGesture = new RotateGesture(new RotateListener(this), new TiltGesture(this));
		gestureDetector = new GestureDetector(context, new MapGestureListener(this));
		gestureDetector.setOnDoubleTapListener(new TapGestureListener(this));
		scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
		// The SDK opens on Beijing at zoom level 10.
		IPoint center = new IPoint();
		latLngToGeoPoint(39.90923, 116.397428, center);
		mapProjection.setGeoCenter(center.x, center.y);
	}

	public Context getContext() {
		return context;
	}

	int getWidth() {
		return view.getWidth();
	}

	int getMapWidth() {
		return view.getWidth();
	}

	int getMapHeight() {
		return view.getHeight();
	}

	public float getMaxZoomLevel() {
		return MapUtil.MAX_ZOOM;
	}

	public float getMinZoomLevel() {
		return MapUtil.MIN_ZOOM;
	}

	public void moveCamera(CameraUpdate update) throws RemoteException {
		cameraQueue.addCameraUpdate(update);
	}

	/** Applied at once: with nothing drawn there is nothing to animate. */
	public void animateCamera(CameraUpdate update) throws RemoteException {
		cameraQueue.addCameraUpdate(update);
	}

	void stopAnimation() throws RemoteException {
		scroller.forceFinished(true);
	}

	void requestRender() {
		view.postInvalidate();
	}

	void onGestureEnd() {
		isTilting = false;
		requestRender();
	}

	void onTiltChanged() {
		requestRender();
	}

	void showInfoWindow(MarkerDelegate marker) {
		infoWindowMarker = marker;
		infoWindowVisible = false;
	}

	/** The places of the stand-in's place list within radius pixels of the screen point. */
	List<Poi> findPoisAt(int x, int y, int radius) {
		List<Poi> pois = new ArrayList<Poi>();
		IPoint point = new IPoint();
		for (Places.Place place : Places.all()) {
			latLngToScreenPoint(place.lat, place.lng, point);
			if (Math.hypot(point.x - x, point.y - y) <= radius) {
				pois.add(new Poi(place.name, new LatLng(place.lat, place.lng)));
			}
		}
		return pois;
	}

	boolean deleteDirectory(File dir) {
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.isDirectory() ? !deleteDirectory(file) : !file.delete()) {
					return false;
				}
			}
		}
		return !dir.exists() || dir.delete();
	}

	// ---- projection: screen pixels <-> geo points (level-20 Mercator) <-> latitude/longitude

	private double scale() {
		return Math.pow(2, 20 - mapProjection.getMapZoomer());
	}

	void screenToGeoPoint(int x, int y, IPoint out) {
		IPoint center = new IPoint();
		mapProjection.getGeoCenter(center);
		double angle = Math.toRadians(mapProjection.getMapAngle());
		double dx = x - view.getWidth() / 2.0;
		double dy = y - view.getHeight() / 2.0;
		out.x = (int) (center.x + (dx * Math.cos(angle) - dy * Math.sin(angle)) * scale());
		out.y = (int) (center.y + (dx * Math.sin(angle) + dy * Math.cos(angle)) * scale());
	}

	void screenToLatLng(int x, int y, DPoint out) {
		IPoint geo = new IPoint();
		screenToGeoPoint(x, y, geo);
		MapProjection.geoToLonLat(geo.x, geo.y, out);
	}

	void latLngToGeoPoint(double lat, double lng, IPoint out) {
		MapProjection.lonLatToGeo(lat, lng, out);
	}

	void latLngToScreenPoint(double lat, double lng, IPoint out) {
		IPoint center = new IPoint();
		IPoint geo = new IPoint();
		mapProjection.getGeoCenter(center);
		latLngToGeoPoint(lat, lng, geo);
		double angle = Math.toRadians(mapProjection.getMapAngle());
		double gx = (geo.x - center.x) / scale();
		double gy = (geo.y - center.y) / scale();
		out.x = (int) Math.round(view.getWidth() / 2.0 + gx * Math.cos(angle) + gy * Math.sin(angle));
		out.y = (int) Math.round(view.getHeight() / 2.0 - gx * Math.sin(angle) + gy * Math.cos(angle));
	}

	// ---- view hooks (MapView)

	public boolean onTouchEvent(MotionEvent event) {
		multiTouchGesture.onTouchEvent(event);
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		return true;
	}

	/** Moves the camera along a running fling; called from the view's computeScroll. */
	public void computeFling() {
		if (scroller.computeScrollOffset()) {
			isMapMoving = true;
			IPoint center = new IPoint();
			screenToGeoPoint(view.getWidth() / 2 + scroller.getCurrX() - flingCenterX,
					view.getHeight() / 2 + scroller.getCurrY() - flingCenterY, center);
			flingCenterX = scroller.getCurrX();
			flingCenterY = scroller.getCurrY();
			mapProjection.setGeoCenter(center.x, center.y);
			view.postInvalidateOnAnimation();
		} else {
			isMapMoving = false;
		}
	}

	public void draw(Canvas canvas) {
		canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
		markerOverlay.draw(canvas);
	}
}
