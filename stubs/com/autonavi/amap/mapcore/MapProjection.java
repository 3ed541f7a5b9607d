// Stand-in for the map SDK: the camera state (center, zoom, bearing, tilt) and the
// latitude/longitude <-> geo point conversion (Web Mercator in pixels at zoom level 20).
package com.autonavi.amap.mapcore;

public class MapProjection {
	/** World size in geo units: 256 pixels times 2^20. */
	public static final double WORLD = 256.0 * (1 << 20);

	private int centerX;
	private int centerY;
	private float zoom = 10;
	private float angle;
	private float tilt;

	public void getGeoCenter(IPoint out) {
		out.x = centerX;
		out.y = centerY;
	}

	public void setGeoCenter(int x, int y) {
		centerX = x;
		centerY = y;
	}

	public float getMapZoomer() {
		return zoom;
	}

	public void setMapZoomer(float zoom) {
		this.zoom = zoom;
	}

	public float getMapAngle() {
		return angle;
	}

	public void setMapAngle(float angle) {
		this.angle = ((angle % 360) + 360) % 360;
	}

	public float getCameraHeaderAngle() {
		return tilt;
	}

	public void setCameraHeaderAngle(float tilt) {
		this.tilt = Math.max(0, Math.min(45, tilt));
	}

	public static void lonLatToGeo(double lat, double lng, IPoint out) {
		double sin = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, lat))));
		out.x = (int) ((lng + 180) / 360 * WORLD);
		out.y = (int) ((0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * WORLD);
	}

	public static void geoToLonLat(double x, double y, DPoint out) {
		out.x = x / WORLD * 360 - 180;
		out.y = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / WORLD))));
	}
}
