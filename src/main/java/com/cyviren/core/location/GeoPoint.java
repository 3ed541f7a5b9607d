/*
 * Holds a latitude and longitude as doubles that are fixed at construction, and offers integer E6
 * views, exact equality and a matching hash code.
 */
package com.cyviren.core.location;

/**
 * A Point which represents a geographic position.
 *
 */
public class GeoPoint {
	private double latitude = 0;
	private double longitude = 0;
	
	public GeoPoint(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
	
	public int getLatitudeE6() {
		// Multiplies by a million and truncates toward zero, so 12.3456789 gives 12345678.
		return (int) (latitude * 1e6);
	}
	
	public int getLongitudeE6() {
		return (int) (longitude * 1e6);
	}
	
	public double getLatitude() {
		return latitude;
	}
	
	public double getLongitude() {
		return longitude;
	}
	
	@Override
	public boolean equals(Object object) {
		if (object instanceof GeoPoint) {
			// Uses exact == with no tolerance, so 1.0000001 and 1.0 differ while -0.0 and 0.0
			// match.
			return (((GeoPoint) object).getLatitude() == latitude) 
					&& (((GeoPoint) object).getLongitude() == longitude);
		}
		
		return false;
	}
	
	@Override
	public int hashCode() {
		// Adding 0.0 turns -0.0 into 0.0, so points that are equal share a hash code.
		long lat = Double.doubleToLongBits(latitude + 0.0);
		long lon = Double.doubleToLongBits(longitude + 0.0);
		// Folds each 64-bit pattern to 32 bits by XORing its two halves, then combines them as 31
		// times lat plus lon.
		return 31 * (int) (lat ^ (lat >>> 32)) + (int) (lon ^ (lon >>> 32));
	}
}
