/*
 * Callbacks from a profile wrapper: one pair for the profile service itself and one pair for
 * individual devices.
 */
package com.cyviren.bluetooth;

import android.bluetooth.BluetoothDevice;

public interface ProfileListener {

  public void onProfileConnected();

  public void onDeviceConnected(BluetoothDevice device);

  public void onProfileDisconnected();

  public void onDeviceDisconnected(BluetoothDevice device);
}
