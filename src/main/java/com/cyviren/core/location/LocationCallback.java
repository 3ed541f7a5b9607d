package com.cyviren.core.location;

public interface LocationCallback {
	/**
	 * Report the place.
	 * @param info
	 */
	void onLocationReceived(LocationInfo info);
}
