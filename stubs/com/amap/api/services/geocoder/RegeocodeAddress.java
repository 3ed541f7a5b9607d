// Stand-in for the map SDK: the address found for a point.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
	private final String province;
	private final String city;
	private final String formatAddress;

	RegeocodeAddress(String province, String city, String formatAddress) {
		this.province = province;
		this.city = city;
		this.formatAddress = formatAddress;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getFormatAddress() {
		return formatAddress;
	}
}
