package com.cyviren.core.location;

public interface LocationHandler {
	void setPosition(GeoPoint position);

	/**
	 * Start to find the navigation place.
	 * @param callback listener to notify the place if found
	 * @param retryTimes
	 * @param hasCity
	 */
	void navigate(LocationCallback callback, int retryTimes, boolean hasCity);

	/**
	 * Get the location handled previously.
	 * @return the position.
	 */
	GeoPoint getLocation();

	/**
	 * Get the place.
	 */
	LocationInfo getPlace();

	LocationRequester getPlanner();

	String getCity();

	/***
	 * Get the address handled previously.
	 * @return the address.
	 */
	String getAddress();
}
