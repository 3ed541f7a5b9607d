package com.cyviren.bluetooth;

import android.bluetooth.b$a;

/**
 * Relays a() to the wrapper listener as onProfileConnected; b() is ignored.
 */
class SinkStateListener implements b$a {

  final SinkProfileWrapper wrapper;
  
  SinkStateListener(SinkProfileWrapper profileWrapper) {
    wrapper = profileWrapper;
  }
  
  @Override
  public void a() {
    if(wrapper.listener != null)
      wrapper.listener.onProfileConnected();
  }

  @Override
  public void b() {

  }

}
