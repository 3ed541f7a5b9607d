package com.cyviren.bluetooth;

import android.bluetooth.BluetoothDevice;

/**
 * Listener to be notified when new headset is connected
 */
public interface DeviceListener {

    /**
     * Sent only from onDeviceConnected, and only while A2DP is connected.
     */
    public void onDevice(BluetoothDevice device);
}
