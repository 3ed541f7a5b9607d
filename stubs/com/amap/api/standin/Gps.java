// Stand-in for the map SDK: the device's GPS. The run or a test sets the position with
// Gps.setPosition(lat, lng); the location client and the navigator are told of it on the main
// thread, as of a new fix.
package com.amap.api.standin;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Gps {
	public interface Listener {
		void onPosition(double lat, double lng);
	}

	private static final List<Listener> listeners = new CopyOnWriteArrayList<Listener>();
	private static volatile boolean fixed;
	private static volatile double latitude;
	private static volatile double longitude;

	public static void setPosition(final double lat, final double lng) {
		latitude = lat;
		longitude = lng;
		fixed = true;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (Listener listener : listeners) {
					listener.onPosition(lat, lng);
				}
			}
		});
	}

	public static boolean hasFix() {
		return fixed;
	}

	public static double getLatitude() {
		return latitude;
	}

	public static double getLongitude() {
		return longitude;
	}

	public static void addListener(Listener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public static void removeListener(Listener listener) {
		listeners.remove(listener);
	}
}
