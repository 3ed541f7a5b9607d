/*
 * Adapts A2DP profile callbacks for the BluetoothProfileManager that owns it. Profile service
 * connection and device connect and disconnect events are logged and forwarded to the owner.
 */
package com.cyviren.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.cyviren.utils.VLog;

class A2dpListener implements ProfileListener {

  final BluetoothProfileManager owner;

  A2dpListener(BluetoothProfileManager blueProfileManager) {
    owner = blueProfileManager;
  }

  @Override
  public void onProfileConnected() {

    VLog.debug("BluetoothProfileManager", "A2DP profile service connected");

    owner.onSecondaryServiceConnected();
  }

  @Override
  public void onProfileDisconnected() {

  }

  @Override
  public void onDeviceConnected(BluetoothDevice device) {
    VLog.debug("BluetoothProfileManager", "device: " + device.getName() + " A2DP profile connected");
    owner.onDeviceAclConnected(device);
  }

  @Override
  public void onDeviceDisconnected(BluetoothDevice device) {
    VLog.debug("BluetoothProfileManager", "device: " + device.getName() + " A2DP profile disconnected");
    owner.onDeviceAclDisconnected(device);
  }
}
