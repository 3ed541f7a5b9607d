/*
 * Stores the proxy delivered by BluetoothAdapter.getProfileProxy into its BluetoothProfileWrapper,
 * and clears it when the service goes away.
 */
package com.cyviren.bluetooth;

import android.bluetooth.BluetoothProfile;

class ProxyServiceListener implements BluetoothProfile.ServiceListener {
  
  final BluetoothProfileWrapper wrapper;
  
  ProxyServiceListener(BluetoothProfileWrapper profileWrapper) {
    wrapper = profileWrapper;
  }
  
  @Override
  public void onServiceConnected(int profile, BluetoothProfile proxy) {
    // Events for a profile other than the wrapper's own type are ignored.
    if (wrapper.profileType == profile) {
      wrapper.profileProxy = proxy;
      if (wrapper.listener != null) {
        wrapper.listener.onProfileConnected();
      }
    }
  }

  @Override
  public void onServiceDisconnected(int profile) {
    if (wrapper.profileType == profile) {
        wrapper.profileProxy = null;
      }    
  }
}
