/*
 * Turns headset state broadcasts into device events on the listener of a SinkProfileWrapper. Only
 * this action is handled: device and states come from extras, and just the disconnected and
 * connected states are forwarded.
 */
package com.cyviren.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyviren.utils.VLog;

class HeadsetSinkReceiver extends BroadcastReceiver {
  
  final SinkProfileWrapper wrapper;
  
  HeadsetSinkReceiver(SinkProfileWrapper profileWrapper) {
    wrapper = profileWrapper;
  }
  
  @Override
  public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (!"android.bluetooth.headset.action.STATE_CHANGED".equalsIgnoreCase(action)) {
        return;
      }
      BluetoothDevice device = (BluetoothDevice)intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
      // A missing state extra defaults to -1, which matches neither branch, so the broadcast is
      // only logged; oldState is read for the log alone.
      int currentState = intent.getIntExtra("android.bluetooth.headset.extra.STATE", -1);
      int oldState = intent.getIntExtra("android.bluetooth.headset.extra.PREVIOUS_STATE", -1);
      
      VLog.debug("BluetoothProfileWrapper", "Received HEADSET STATE_CHANGE, oldState:" + oldState + " currentState:" + currentState);      
      if(wrapper.listener != null) {
        if(currentState == BluetoothProfile.STATE_DISCONNECTED) {
          wrapper.listener.onDeviceDisconnected(device);
        } else if (currentState == BluetoothProfile.STATE_CONNECTED) {
          wrapper.listener.onDeviceConnected(device);
        }
      }
  }
}
