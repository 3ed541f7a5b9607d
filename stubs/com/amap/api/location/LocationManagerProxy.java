// Stand-in for the map SDK: the location client. Each request gets the GPS stand-in's position
// (com.amap.api.standin.Gps, set by the run or a test) on the main thread: the current fix at once,
// then every new position that lies minDistance metres or more from the last one reported. A
// minTime of -1 asks for one fix only.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.standin.Gps;
import com.amap.api.standin.Places;

import java.util.ArrayList;
import java.util.List;

public class LocationManagerProxy {
	private static LocationManagerProxy instance;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final List<Request> requests = new ArrayList<Request>();
	/** The stand-in has one position source, so this only records the choice. */
	private boolean gpsEnable;

	public static synchronized LocationManagerProxy getInstance(Context context) {
		if (instance == null) {
			instance = new LocationManagerProxy();
		}
		return instance;
	}

	public void setGpsEnable(boolean enable) {
		gpsEnable = enable;
	}

	public void requestLocationData(String provider, long minTime, float minDistance, AMapLocationListener listener) {
		removeUpdates(listener);
		final Request request = new Request(provider, minTime, minDistance, listener);
		requests.add(request);
		Gps.addListener(request);
		if (Gps.hasFix()) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					request.onPosition(Gps.getLatitude(), Gps.getLongitude());
				}
			});
		}
	}

	public void removeUpdates(AMapLocationListener listener) {
		for (int i = requests.size() - 1; i >= 0; i--) {
			Request request = requests.get(i);
			if (request.listener == listener) {
				request.cancel();
				requests.remove(i);
			}
		}
	}

	public void destroy() {
		for (Request request : requests) {
			request.cancel();
		}
		requests.clear();
		synchronized (LocationManagerProxy.class) {
			if (instance == this) {
				instance = null;
			}
		}
	}

	private final class Request implements Gps.Listener {
		final String provider;
		final long minTime;
		final float minDistance;
		final AMapLocationListener listener;
		private boolean active = true;
		private boolean reported;
		private double lastLat;
		private double lastLng;

		Request(String provider, long minTime, float minDistance, AMapLocationListener listener) {
			this.provider = provider;
			this.minTime = minTime;
			this.minDistance = minDistance;
			this.listener = listener;
		}

		@Override
		public void onPosition(double lat, double lng) {
			if (!active || (reported && Places.distance(lastLat, lastLng, lat, lng) < minDistance)) {
				return;
			}
			reported = true;
			lastLat = lat;
			lastLng = lng;
			if (minTime == -1) {
				removeUpdates(listener);
			}
			listener.onLocationChanged(new AMapLocation(provider, lat, lng));
		}

		void cancel() {
			active = false;
			Gps.removeListener(this);
		}
	}
}
