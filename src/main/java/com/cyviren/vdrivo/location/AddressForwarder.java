/*
 * Passes a resolved address on to the tracker's onAddressResolved only when both city and address
 * are present. Otherwise the result is dropped and the tracker is not called.
 */
package com.cyviren.vdrivo.location;

import com.cyviren.core.location.AddressCallback;

class AddressForwarder implements AddressCallback
{

  final LocationTracker tracker;

  AddressForwarder(LocationTracker locationTracker) {
    this.tracker = locationTracker;
  }

  @Override
  public void onAddressResolved(String provinceName, String cityName, String address) {
    if ((cityName != null) && (address != null)) {
      tracker.onAddressResolved(provinceName, cityName, address);
    }
  }
}
