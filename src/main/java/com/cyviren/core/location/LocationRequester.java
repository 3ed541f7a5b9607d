package com.cyviren.core.location;

public interface LocationRequester {
	void clear();

	/**
	 * Send requests and response the result.
	 * @param query name
	 * @param callback result
	 */
	void renderItems(String query, PoiCallback callback);

	/***
	 * Get the address info of a position.
	 * @param position a geo-location
	 * @param callback result
	 */
	void render(GeoPoint position, AddressCallback callback);
}
