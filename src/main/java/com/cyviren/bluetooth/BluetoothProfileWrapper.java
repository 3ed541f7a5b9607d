/*
 * Drives one system Bluetooth profile through a proxy obtained from BluetoothAdapter: A2DP, or
 * headset for any other type. The constructor registers the matching connection-state receiver,
 * setListener requests the proxy, and ProxyServiceListener stores it and notifies the listener.
 * connect and disconnect remember the device and act only while a proxy is held. They check the
 * device's current state, then call the proxy's connect or disconnect by reflection. close
 * unregisters the receiver and releases the proxy.
 */
package com.cyviren.bluetooth;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.cyviren.utils.VLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class BluetoothProfileWrapper extends ProfileWrapper {

  /**
   * Set and cleared by ProxyServiceListener. While it is null, connect and disconnect only store
   * the device, and isConnected returns false.
   */
  BluetoothProfile profileProxy = null;

  /**
   * Overwritten by each connect call, never queued.
   */
  private BluetoothDevice pendingConnect = null;

  private BluetoothDevice pendingDisconnect = null;

  private BluetoothProfile.ServiceListener serviceListener = new ProxyServiceListener(this);

  private BroadcastReceiver a2dpReceiver = new A2dpStateReceiver(this);
  private BroadcastReceiver headsetReceiver = new HeadsetStateReceiver(this);

  public BluetoothProfileWrapper(Context context, int profileType) {
    super(context, profileType);
    IntentFilter filter = new IntentFilter();
    // Any type other than A2DP gets the headset receiver, and close repeats the same test to
    // unregister the matching one.
    if (profileType == BluetoothProfile.A2DP) {
      filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
      context.registerReceiver(a2dpReceiver, filter);
    } else {
      filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
      context.registerReceiver(headsetReceiver, filter);
    }
  }

  @Override
  public void setListener(ProfileListener listener) {
    super.setListener(listener);
    // The proxy is requested only while the adapter is ON and no proxy is held, so repeated
    // setListener calls do not request it again. With the adapter off, nothing is requested here.
    if (BluetoothAdapter.getDefaultAdapter().getState() == BluetoothAdapter.STATE_ON && profileProxy == null) {
      BluetoothAdapter.getDefaultAdapter().getProfileProxy(context, serviceListener, profileType);
    }
  }
  
  @Override
  public void close() {
    VLog.debug("BluetoothProfileWrapper", "Close bluetooth profile:" + profileType);  
    super.close();
    if(profileType == BluetoothProfile.A2DP) {
      context.unregisterReceiver(a2dpReceiver);
    } else {
      context.unregisterReceiver(headsetReceiver);
    }
    if(profileProxy != null) {
      BluetoothAdapter.getDefaultAdapter().closeProfileProxy(profileType, profileProxy);
      profileProxy = null;
    }
  }

  public void connect(BluetoothDevice device) {
    pendingConnect = device;
    if (profileProxy != null && pendingConnect != null) {
      tryConnect();
    }
  }

  public void disconnect(BluetoothDevice device) {
    pendingDisconnect = device;
    if (profileProxy != null && pendingDisconnect != null) {
      tryDisconnect();
    }
  }

  public boolean isConnected(BluetoothDevice device) {
    if (profileProxy != null && device != null) {
      return BluetoothProfile.STATE_CONNECTED == profileProxy.getConnectionState(device);
    }
    return false;
  }

  /**
   * Looks up a public method of the proxy's runtime class that takes one BluetoothDevice, then
   * calls it and returns its boolean result. A missing method or any reflection failure is logged
   * and yields false. The callers here ignore the result.
   */
  private boolean invokeDeviceMethod(BluetoothDevice device, String method) {

    boolean ret = false;

    Class<?> proxyClass = profileProxy.getClass();
    Method m = null;
    try {
      m = proxyClass.getMethod(method, BluetoothDevice.class);
    } catch (NoSuchMethodException e) {
      VLog.error("BluetoothProfileWrapper", "reflect, get " + profileProxy.getClass().getName() + " " + method + " method failed: " + e.getMessage());
    }
    if (m != null) {
      try {
        m.setAccessible(true);
        ret = (Boolean) m.invoke(profileProxy, device);
        return ret;
      } catch (IllegalArgumentException e) {
        VLog.error("BluetoothProfileWrapper", "reflect, invoke method failed: " + e.getMessage());
      } catch (IllegalAccessException e) {
        VLog.error("BluetoothProfileWrapper", "reflect, invoke method failed: " + e.getMessage());
      } catch (InvocationTargetException e) {
        VLog.error("BluetoothProfileWrapper", "reflect, invoke method failed: " + e.getMessage());
      }
    }

    return ret;
  }

  private void tryConnect() {

    int state = profileProxy.getConnectionState(pendingConnect);
    VLog.debug("BluetoothProfileWrapper", "Bluetooth profile: " + profileType + " state :" + state + " try connect device :" + pendingConnect.getName());
    switch (state) {
      case BluetoothProfile.STATE_DISCONNECTED:
      case BluetoothProfile.STATE_DISCONNECTING:
        VLog.debug("BluetoothProfileWrapper", "connect " + pendingConnect.getName() + " profile: " + profileType);
        invokeDeviceMethod(pendingConnect, "connect");
        // onProfileDisconnected is reported right after the connect is started, while the device
        // is not yet connected. The later connected event arrives through the registered state
        // receiver.
        if (listener != null) {
          listener.onProfileDisconnected();
        }
        break;
      // An already connected device gets no connect call, and the listener is told at once. A
      // device in STATE_CONNECTING falls to default and nothing is done.
      case BluetoothProfile.STATE_CONNECTED:
        if (listener != null)
          listener.onDeviceConnected(pendingConnect);
        break;
      default:
        break;
    }
  }

  private void tryDisconnect() {

    int state = profileProxy.getConnectionState(pendingDisconnect);
    VLog.debug("BluetoothProfileWrapper", "Bluetooth profile: +" + profileType + " state: " + state + " try disconnect device :" + pendingDisconnect.getName());
    switch (state) {
      // Only a connected device is disconnected, and an already disconnected one is reported at
      // once. Connecting and disconnecting states do nothing.
      case BluetoothProfile.STATE_CONNECTED:
        VLog.debug("BluetoothProfileWrapper", "disconnect " + pendingDisconnect.getName());
        invokeDeviceMethod(pendingDisconnect, "disconnect");
        break;
      case BluetoothProfile.STATE_DISCONNECTED:
        if (listener != null)
          listener.onDeviceDisconnected(pendingDisconnect);
        break;
      default:
        break;
    }
  }
}
