package com.cyviren.core.location;

public interface LocationHandler {
	void setLastLocation(GeoPoint position);

	/**
	 * Start to find the navigation place.
	 * @param callback listener to notify the place if found
	 * @param retryTimes
	 * @param hasCity
	 */
	void requestLocation(LocationCallback callback, int retryTimes, boolean hasCity);

	/**
	 * Keeps the callback, telling it of every place found from now on.
	 */
	void requestCityUpdates(LocationCallback callback, int interval, boolean hasCity);

	/**
	 * Get the location handled previously.
	 * @return the position.
	 */
	GeoPoint getLastLocation();

	/**
	 * Get the place.
	 */
	LocationInfo getCurrentLocation();

	LocationRequester getRequester();

	String getCity();

	/***
	 * Get the address handled previously.
	 * @return the address.
	 */
	String getAddress();
}
