package com.cyviren.core.location;

public class LocationInfo {
	public GeoPoint location = null;
	public String name = null;
	public String address = null;
	public String category = null;
}
