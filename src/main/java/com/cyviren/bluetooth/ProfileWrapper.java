/*
 * Shared base for the profile wrappers, holding the context, the profile type and the listener
 * that this package's receivers read directly.
 */
package com.cyviren.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

public abstract class ProfileWrapper {

  protected Context context = null;

  protected int profileType = 0;

  protected ProfileListener listener = null;

  public ProfileWrapper(Context context, int profileType) {
    this.context = context;
    this.profileType = profileType;
  }
  
  /**
   * Does nothing here; subclasses call it first and then release their own receivers and proxies.
   */
  public void close() {
    
  }

  public void setListener(ProfileListener listener) {
    this.listener = listener;
  }

  public abstract void connect(BluetoothDevice device);

  public abstract void disconnect(BluetoothDevice device);

  public abstract boolean isConnected(BluetoothDevice device);
}
