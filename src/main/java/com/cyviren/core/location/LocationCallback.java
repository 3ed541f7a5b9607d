package com.cyviren.core.location;

public interface LocationCallback {
	/**
	 * Report the place.
	 * @param info
	 */
	void onPlace(LocationInfo info);
}
