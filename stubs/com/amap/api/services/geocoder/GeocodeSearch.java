// Stand-in for the map SDK: reverse geocoding over the stand-in's place list. The nearest place
// gives province, city and district; within the query's radius its address and name complete the
// formatted address. Beyond 50 km of every place the address is unknown (null). The answer goes to
// the listener on the main thread, code 0.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.standin.Places;

public class GeocodeSearch {
	public interface OnGeocodeSearchListener {
		void onGeocodeSearched(GeocodeResult result, int rCode);

		void onRegeocodeSearched(RegeocodeResult result, int rCode);
	}

	private static final double MAX_DISTANCE = 50000;

	private OnGeocodeSearchListener listener;

	public GeocodeSearch(Context context) {
	}

	public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
		this.listener = listener;
	}

	public void getFromLocationAsyn(RegeocodeQuery query) {
		final OnGeocodeSearchListener target = listener;
		final RegeocodeResult result = new RegeocodeResult(regeocode(query));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (target != null) {
					target.onRegeocodeSearched(result, 0);
				}
			}
		});
	}

	private RegeocodeAddress regeocode(RegeocodeQuery query) {
		double lat = query.point.getLatitude();
		double lng = query.point.getLongitude();
		Places.Place place = Places.nearest(lat, lng);
		if (place == null) {
			return null;
		}
		double distance = Places.distance(lat, lng, place.lat, place.lng);
		if (distance > MAX_DISTANCE) {
			return null;
		}
		String address = place.region();
		if (distance <= query.radius) {
			address += place.address + place.name;
		}
		return new RegeocodeAddress(place.province, place.city, address);
	}
}
