package com.cyviren.core.location;

public interface AddressCallback {
	/**
	 * Report the address, city and district.
	 * @param address
	 * @param city
	 * @param district
	 */
	void onAddressResolved(String address, String city, String district);
}
