/*
 * Implements ProfileWrapper on the legacy headset and A2DP sink proxies rather than
 * BluetoothAdapter proxies. The proxy and its state receiver are created in the constructor, and
 * setListener reports onProfileConnected at once when the adapter is enabled. Connect and
 * disconnect read the device's current state first and act only when the device is not already in
 * the wanted state.
 */
package com.cyviren.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.LegacyBluetoothA2dp;
import android.bluetooth.LegacyBluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.cyviren.utils.VLog;

/**
 * Wrapper over the LegacyBluetoothA2dp and LegacyBluetoothHeadset proxies with the sink-state
 * broadcasts; only HEADSET and A2DP types get a proxy and a receiver.
 */
public class SinkProfileWrapper extends ProfileWrapper {

  private LegacyBluetoothHeadset headsetProxy = null;
  private LegacyBluetoothA2dp a2dpSinkProxy = null;

  /**
   * Passed only to the headset proxy; the A2DP sink proxy is built without a listener.
   */
  private LegacyBluetoothHeadset.ServiceListener sinkListener = new SinkStateListener(this);
  private BroadcastReceiver a2dpReceiver = new A2dpSinkReceiver(this);
  private BroadcastReceiver headsetReceiver = new HeadsetSinkReceiver(this);

  public SinkProfileWrapper(Context context, int profileType) {
    super(context, profileType);
    IntentFilter filter = new IntentFilter();
    if (this.profileType == BluetoothProfile.HEADSET) {
      headsetProxy = new LegacyBluetoothHeadset(context, sinkListener);
      filter.addAction("android.bluetooth.headset.action.STATE_CHANGED");
      context.registerReceiver(headsetReceiver, filter);
    } else if (this.profileType == BluetoothProfile.A2DP) {
      a2dpSinkProxy = new LegacyBluetoothA2dp(context);
      filter.addAction("android.bluetooth.a2dp.action.SINK_STATE_CHANGED");
      context.registerReceiver(a2dpReceiver, filter);
    }
  }

  @Override
  public void setListener(ProfileListener listener) {
    super.setListener(listener);
    // For A2DP, no service callback reaches the listener, so this immediate call is its only
    // profile-connected signal. A headset listener can also get one from SinkStateListener.
    if (listener != null && BluetoothAdapter.getDefaultAdapter().isEnabled()) {
      listener.onProfileConnected();
    }
  }
  
  @Override
  public void close() {
    super.close();
    // headsetProxy exists only for HEADSET, so only that branch closes a proxy; the A2DP sink
    // proxy gets no close call here.
    if(profileType == BluetoothProfile.HEADSET) {
      headsetProxy.close();
      context.unregisterReceiver(headsetReceiver);
    } else {
      context.unregisterReceiver(a2dpReceiver);
    }
  }

  @Override
  public void connect(BluetoothDevice device) {
    VLog.debug("BluetoothProfileWrapper", "Connect to profile:" + profileType);
    // A null device is logged and ignored.
    if (device != null)
      startConnect(device);
  }

  @Override
  public void disconnect(BluetoothDevice device) {
    VLog.debug("BluetoothProfileWrapper", "disonnect from profile:" + profileType);
    if (device != null)
      startDisconnect(device);
  }

  @Override
  public boolean isConnected(BluetoothDevice device) {

    boolean ret = false;
    if (device != null) {
      // A null device, or any type other than HEADSET or A2DP, reports false.
      if (profileType == BluetoothProfile.HEADSET)
        ret = headsetProxy.isConnected(device);
      else if (profileType == BluetoothProfile.A2DP)
        ret = a2dpSinkProxy.isSinkConnected(device);
    }
    return ret;
  }

  private void startConnect(BluetoothDevice device) {

    int state = BluetoothProfile.STATE_DISCONNECTED;
    // Any type other than HEADSET is queried through the A2DP sink proxy, and the initial
    // STATE_DISCONNECTED is always overwritten.
    if (profileType == BluetoothProfile.HEADSET)
      state = headsetProxy.getState(device);
    else
      state = a2dpSinkProxy.getSinkState(device);

    VLog.debug("BluetoothProfileWrapper", "Bluetooth state :" + state + " try connect device :" + device.getName());

    switch (state) {
      case BluetoothProfile.STATE_DISCONNECTED:
      case BluetoothProfile.STATE_DISCONNECTING:
        VLog.debug("BluetoothProfileWrapper", "connect " + device.getName() + " profile: " + profileType);
        // Starts the connect and then reports onProfileDisconnected, as BluetoothProfileWrapper
        // does. Unlike that class, connected or connecting devices are left alone with no
        // onDeviceConnected call.
        if (profileType == BluetoothProfile.HEADSET)
          headsetProxy.connectHeadset(device);
        else
          a2dpSinkProxy.connectSink(device);
        if (listener != null)
          listener.onProfileDisconnected();
        break;
      default:
        break;
    }
  }

  private void startDisconnect(BluetoothDevice device) {

    int state = BluetoothProfile.STATE_DISCONNECTED;
    if (profileType == BluetoothProfile.HEADSET)
      state = headsetProxy.getState(device);
    else
      state = a2dpSinkProxy.getSinkState(device);

    VLog.debug("BluetoothProfileWrapper", "Bluetooth state: " + state + " try disconnect device :" + device.getName());

    switch (state) {
      // A connecting device is disconnected too, whereas BluetoothProfileWrapper acts only on a
      // connected one. Disconnected and disconnecting devices are left as they are.
      case BluetoothProfile.STATE_CONNECTING:
      case BluetoothProfile.STATE_CONNECTED:
        VLog.debug("BluetoothProfileWrapper", "disconnect " + device.getName());
        if (profileType == BluetoothProfile.HEADSET) {
          headsetProxy.disconnectHeadset(device);
        } else {
          a2dpSinkProxy.disconnectSink(device);
        }
        break;
      default:
        break;
    }
  }
}
