/*
 * Turns A2DP sink state broadcasts into device events on the listener of a SinkProfileWrapper,
 * which registers this receiver for the A2DP type.
 */
package com.cyviren.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyviren.utils.VLog;

class A2dpSinkReceiver extends BroadcastReceiver {
  
  final SinkProfileWrapper wrapper;
  
  A2dpSinkReceiver(SinkProfileWrapper profileWrapper) {
    wrapper = profileWrapper;
  }
  
  @Override
  public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (!"android.bluetooth.a2dp.action.SINK_STATE_CHANGED".equalsIgnoreCase(action)) {
        return;
      }
      BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
      // A missing state extra defaults to -1, which matches neither branch below, so such a
      // broadcast is only logged.
      int currentState = intent.getIntExtra("android.bluetooth.a2dp.extra.SINK_STATE", -1);
      int oldState = intent.getIntExtra("android.bluetooth.a2dp.extra.PREVIOUS_SINK_STATE", -1);

      VLog.debug("BluetoothProfileWrapper", "Received A2DP STATE_CHANGE, oldState:" + oldState + " currentState:" + currentState);
      
      // Unlike the other receivers, a connected state is forwarded only when the previous state is
      // not 4. Other intermediate states, or a null listener, stop at the log line.
      if(wrapper.listener != null) {
        if(currentState == BluetoothProfile.STATE_DISCONNECTED) {
          wrapper.listener.onDeviceDisconnected(device);
        } else if (currentState == BluetoothProfile.STATE_CONNECTED && oldState != 4) {
          wrapper.listener.onDeviceConnected(device);
        }
      }  
  }
}
