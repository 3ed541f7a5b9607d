/*
 * Receives a reverse-geocoded address for the tracker's lastLocation. When city and address are
 * both present, it copies them together with that point into currentLocation and persists both
 * positions. Unlike the tracker's own onAddressResolved, it sets no fix flag and notifies no
 * callbacks.
 */
package com.cyviren.vdrivo.location;

import com.cyviren.core.location.AddressCallback;
import com.cyviren.utils.VLog;

class LocationAddressListener implements AddressCallback
{
  final LocationTracker tracker;

  LocationAddressListener(LocationTracker locationTracker) {
    this.tracker = locationTracker;
  }

  @Override
  public void onAddressResolved(String provinceName, String cityName, String address) {
    if ((cityName != null) && (address != null)) {
      VLog.warn("LocationTracker", "saveLocation " + provinceName + cityName + address);
      tracker.currentLocation.location = tracker.lastLocation;
      tracker.currentLocation.province = provinceName;
      tracker.currentLocation.city = cityName;
      tracker.currentLocation.address = address;
      tracker.saveToPreferences();
    }
  }

}
