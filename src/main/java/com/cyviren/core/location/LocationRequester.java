package com.cyviren.core.location;

public interface LocationRequester {
	void cancel();

	/**
	 * Send requests and response the result.
	 * @param query name
	 * @param callback result
	 */
	void searchPoi(String query, PoiCallback callback);

	/***
	 * Get the address info of a position.
	 * @param position a geo-location
	 * @param callback result
	 */
	void reverseGeocode(GeoPoint position, AddressCallback callback);
}
