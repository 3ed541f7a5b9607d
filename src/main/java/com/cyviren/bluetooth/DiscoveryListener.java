/*
 * Forwards BLE scan and connection callbacks to a BluetoothBleRemoteDevice. Apart from
 * onConnectFailed, each callback does nothing unless the owner's connection is set, so events that
 * arrive after it is cleared are dropped.
 */
package com.cyviren.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.velmevia.ble.client.BleDeviceCallback;
import com.cyviren.utils.VLog;

class DiscoveryListener implements BleDeviceCallback {

  final BluetoothBleRemoteDevice owner;
  
  DiscoveryListener(BluetoothBleRemoteDevice bluetoothBleRemoteDevice) {
    owner = bluetoothBleRemoteDevice;
  }
  
  @Override
  public void onConnectFailed() {
    owner.scheduleRetry();
  }
  
  @Override
  public void onDeviceFound(BluetoothDevice device) {
    VLog.debug(BluetoothBleRemoteDevice.TAG, device.getName() +  "is found");
    if(owner.connection != null) {
      owner.connectIfMatched(device);
    }
  }
  
  @Override
  public void onAddressReported(String address) {
    if(owner.connection != null) {
      // The return value is not used here.
      owner.matchesSavedAddress(address);
    }
  }
  
  @Override
  public void onDataReceived(String address, byte[] message) {
    if(owner.connection != null) {
      owner.onDataReceived(address, message);
    }
  }
  
  @Override
  public void onDisconnected() {
    if(owner.connection != null && owner.stateListener != null) {
      owner.stateListener.onDisconnected();
    }
  }
  
  @Override
  public void onConnected() {
    // On connection, the scan is stopped, the retry count is reset and auto-connect is stopped, in
    // that order.
    if(owner.connection != null) {
      owner.connection.stopScan();
      owner.resetRetryCount();
      owner.stopAutoConnect();
    }
  }

}
