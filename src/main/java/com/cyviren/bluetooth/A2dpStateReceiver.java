/*
 * Turns A2DP connection-state broadcasts into device events on the listener of a
 * BluetoothProfileWrapper, which registers this receiver only when its profile type is A2DP.
 */
package com.cyviren.bluetooth;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyviren.utils.VLog;

class A2dpStateReceiver extends BroadcastReceiver {
  
  final BluetoothProfileWrapper wrapper;
  
  A2dpStateReceiver(BluetoothProfileWrapper profileWrapper) {
    wrapper = profileWrapper;
  }
  
  @Override
  public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (!BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED.equalsIgnoreCase(action)) {
        return;
      }
      BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
      // A missing state extra gives -1, which matches neither branch, so the broadcast is just
      // logged; oldState feeds only the log.
      int currentState = intent.getIntExtra("android.bluetooth.profile.extra.STATE", -1);
      int oldState = intent.getIntExtra("android.bluetooth.profile.extra.PREVIOUS_STATE", -1);

      VLog.debug("BluetoothProfileWrapper", "Received A2DP STATE_CHANGE, oldState:" + oldState + " currentState:" + currentState);
      
      if(wrapper.listener != null) {
        // Only the final disconnected and connected states reach the listener. Connecting and
        // disconnecting states, or a null listener, leave the broadcast at the log line.
        if(currentState == BluetoothProfile.STATE_DISCONNECTED) {
          wrapper.listener.onDeviceDisconnected(device);
        } else if (currentState == BluetoothProfile.STATE_CONNECTED) {
          wrapper.listener.onDeviceConnected(device);
        }
      }
      
  }
}
