/*
 * Plain mutable holder of a GeoPoint plus province, address and city strings, all null at first.
 */
package com.cyviren.core.location;

public class LocationInfo {
	public GeoPoint location = null;
	public String province = null;
	public String address = null;
	public String city = null;
}
