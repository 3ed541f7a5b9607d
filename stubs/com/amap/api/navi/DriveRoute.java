// Stand-in for the map SDK: a driving route as the stand-in calculates it: from stop to stop it
// drives east/west first, then north/south (two straight sections). Each section is one guide,
// named after the road of the place (of the stand-in's place list) nearest to its end.
package com.amap.api.navi;

import com.amap.api.navi.model.AMapNaviGuide;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.standin.Places;

import java.util.ArrayList;
import java.util.List;

final class DriveRoute {
	final List<NaviLatLng> points = new ArrayList<NaviLatLng>();
	/** Distance from the start to each point, in metres. */
	final List<Integer> offsets = new ArrayList<Integer>();
	final List<AMapNaviGuide> guides = new ArrayList<AMapNaviGuide>();
	final AMapNaviPath path;

	DriveRoute(List<NaviLatLng> stops, int strategy) {
		add(stops.get(0));
		for (int i = 1; i < stops.size(); i++) {
			NaviLatLng from = stops.get(i - 1);
			NaviLatLng to = stops.get(i);
			add(new NaviLatLng(from.getLatitude(), to.getLongitude()));
			add(to);
		}
		for (int i = 1; i < points.size(); i++) {
			NaviLatLng end = points.get(i);
			Places.Place place = Places.nearest(end.getLatitude(), end.getLongitude());
			guides.add(new AMapNaviGuide(place != null ? place.road() : "", offsets.get(i) - offsets.get(i - 1)));
		}
		path = new AMapNaviPath(offsets.get(offsets.size() - 1), strategy);
	}

	private void add(NaviLatLng point) {
		if (points.isEmpty()) {
			points.add(point);
			offsets.add(0);
			return;
		}
		NaviLatLng last = points.get(points.size() - 1);
		int length = (int) Math.round(Places.distance(last.getLatitude(), last.getLongitude(),
				point.getLatitude(), point.getLongitude()));
		if (length > 0) {
			points.add(point);
			offsets.add(offsets.get(offsets.size() - 1) + length);
		}
	}

	int length() {
		return path.getAllLength();
	}

	/** The section (guide index) the distance lies on. */
	int sectionAt(double distance) {
		for (int i = 0; i < guides.size(); i++) {
			if (distance < offsets.get(i + 1)) {
				return i;
			}
		}
		return Math.max(0, guides.size() - 1);
	}

	int sectionEnd(int section) {
		return offsets.get(Math.min(section + 1, offsets.size() - 1));
	}

	NaviLatLng positionAt(double distance) {
		if (guides.isEmpty()) {
			return points.get(0);
		}
		int section = sectionAt(distance);
		NaviLatLng a = points.get(section);
		NaviLatLng b = points.get(section + 1);
		double t = Math.max(0, Math.min(1, (distance - offsets.get(section)) / guides.get(section).getLength()));
		return new NaviLatLng(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * t,
				a.getLongitude() + (b.getLongitude() - a.getLongitude()) * t);
	}

	/** {distance along the route, distance from the route} of the nearest route point, in metres. */
	double[] locate(double lat, double lng) {
		double[] best = { 0, Places.distance(lat, lng, points.get(0).getLatitude(), points.get(0).getLongitude()) };
		for (int i = 0; i < guides.size(); i++) {
			NaviLatLng a = points.get(i);
			NaviLatLng b = points.get(i + 1);
			// Local plane in metres around a: x east, y north.
			double kx = 111320 * Math.cos(Math.toRadians(a.getLatitude()));
			double bx = (b.getLongitude() - a.getLongitude()) * kx;
			double by = (b.getLatitude() - a.getLatitude()) * 110540;
			double px = (lng - a.getLongitude()) * kx;
			double py = (lat - a.getLatitude()) * 110540;
			double t = Math.max(0, Math.min(1, (px * bx + py * by) / (bx * bx + by * by)));
			double off = Math.hypot(px - t * bx, py - t * by);
			if (off < best[1]) {
				best[0] = offsets.get(i) + t * guides.get(i).getLength();
				best[1] = off;
			}
		}
		return best;
	}

	/** The turn from a section into the next one. */
	String turnAfter(int section) {
		NaviLatLng a = points.get(section);
		NaviLatLng b = points.get(section + 1);
		NaviLatLng c = points.get(section + 2);
		double kx = Math.cos(Math.toRadians(b.getLatitude()));
		double cross = (b.getLongitude() - a.getLongitude()) * kx * (c.getLatitude() - b.getLatitude())
				- (b.getLatitude() - a.getLatitude()) * (c.getLongitude() - b.getLongitude()) * kx;
		double sizes = Math.hypot((b.getLongitude() - a.getLongitude()) * kx, b.getLatitude() - a.getLatitude())
				* Math.hypot((c.getLongitude() - b.getLongitude()) * kx, c.getLatitude() - b.getLatitude());
		if (Math.abs(cross) < 0.2 * sizes) {
			return "直行";
		}
		return cross > 0 ? "左转" : "右转";
	}
}
