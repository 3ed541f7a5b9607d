/*
 * Turns headset connection-state broadcasts into device events on the listener of a
 * BluetoothProfileWrapper, which registers this receiver for any profile type other than A2DP.
 */
package com.cyviren.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyviren.utils.VLog;

class HeadsetStateReceiver extends BroadcastReceiver {
  
  final BluetoothProfileWrapper wrapper;
  
  HeadsetStateReceiver(BluetoothProfileWrapper profileWrapper) {
    wrapper = profileWrapper;
  }
  
  @Override
  public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (!BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equalsIgnoreCase(action)) {
        return;
      }
      BluetoothDevice device = (BluetoothDevice)intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
      // A missing state extra defaults to -1, which matches neither branch, so the broadcast is
      // only logged; oldState is read for the log alone.
      int currentState = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, -1);
      int oldState = intent.getIntExtra(BluetoothHeadset.EXTRA_PREVIOUS_STATE, -1);
      
      VLog.debug("BluetoothProfileWrapper", "Received HEADSET STATE_CHANGE, oldState:" + oldState + " currentState:" + currentState);      
      if(wrapper.listener != null) {
        // Connecting and disconnecting states are dropped, and with no listener every broadcast is
        // only logged.
        if(currentState == BluetoothProfile.STATE_DISCONNECTED) {
          wrapper.listener.onDeviceDisconnected(device);
        } else if (currentState == BluetoothProfile.STATE_CONNECTED) {
          wrapper.listener.onDeviceConnected(device);
        }
      }
  }
}
