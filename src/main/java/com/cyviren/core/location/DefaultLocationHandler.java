package com.cyviren.core.location;

public class DefaultLocationHandler implements LocationHandler {
	/**
	 * Null for location, place and planner; empty strings for city and address.
	 */
	public GeoPoint getLocation() {
		return null;
	}
	
	public LocationInfo getPlace() {
		return null;
	}
	
	public String getCity() {
		return "";
	}
	
	public String getAddress() {
		return "";
	}
	
	public void setPosition(GeoPoint position) {
	}

	/**
	 * Never calls the callback, so a caller waiting on onPlace gets no result.
	 */
	public void navigate(LocationCallback callback, int retryTimes, boolean hasCity) {
	}

	public LocationRequester getPlanner() {
		return null;
	}

}
