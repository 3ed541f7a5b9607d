package com.cyviren.bluetooth;

import android.bluetooth.LegacyBluetoothHeadset;

/**
 * Relays onServiceConnected to the wrapper listener as onProfileConnected; onServiceDisconnected
 * is ignored.
 */
class SinkStateListener implements LegacyBluetoothHeadset.ServiceListener {

  final SinkProfileWrapper wrapper;
  
  SinkStateListener(SinkProfileWrapper profileWrapper) {
    wrapper = profileWrapper;
  }
  
  @Override
  public void onServiceConnected() {
    if(wrapper.listener != null)
      wrapper.listener.onProfileConnected();
  }

  @Override
  public void onServiceDisconnected() {

  }

}
