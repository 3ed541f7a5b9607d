package com.cyviren.core.location;

public class DefaultLocationHandler implements LocationHandler {
	/**
	 * Null for location, place and planner; empty strings for city and address.
	 */
	public GeoPoint getLastLocation() {
		return null;
	}
	
	public LocationInfo getCurrentLocation() {
		return null;
	}
	
	public String getCity() {
		return "";
	}
	
	public String getAddress() {
		return "";
	}
	
	public void setLastLocation(GeoPoint position) {
	}

	/**
	 * Never calls the callback, so a caller waiting on onLocationReceived gets no result.
	 */
	public void requestLocation(LocationCallback callback, int retryTimes, boolean hasCity) {
	}

	public void requestCityUpdates(LocationCallback callback, int interval, boolean hasCity) {
	}

	public LocationRequester getRequester() {
		return null;
	}

}
