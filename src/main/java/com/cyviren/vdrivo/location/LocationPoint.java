/*
 * Holds a name with a latitude and longitude that are set once at construction. A static helper
 * records a name, an address and coordinates through ShareHistoryDb.
 */
package com.cyviren.vdrivo.location;

import android.content.Context;

import com.cyviren.vdrivo.datasearch.result.ShareHistoryDb;

public class LocationPoint
{
  private String name = null;
  private double latitude = 0.0;
  private double longitude = 0.0;
  
  public LocationPoint(String name, double latitude, double longitude) {
    super();
    this.name = name;
    this.latitude = latitude;
    this.longitude = longitude;
  }
  
  public String getName() {
    return name;
  }
  
  public double getLatitude() {
    return latitude;
  }
  public double getLongitude() {
    return longitude;
  }
  
  /**
   * Each call builds its own ShareHistoryDb from the given context. No LocationPoint instance is
   * involved.
   */
  public static void addSearchRecord(Context context, String name, String address, double latitude, double longitude) {
    ShareHistoryDb db = new ShareHistoryDb(context);
    db.addShare(name, address, latitude, longitude);
  }
}
