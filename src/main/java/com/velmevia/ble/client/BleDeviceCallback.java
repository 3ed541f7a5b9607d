package com.velmevia.ble.client;

import android.bluetooth.BluetoothDevice;

/**
 * Events of the BLE client (com.velmevia.ble.gatt.BluetoothA2dpInterface), delivered on the main
 * thread.
 */
public interface BleDeviceCallback {

    /**
     * A connect attempt ended before the link was up.
     */
    void onConnectFailed();

    /**
     * The scan saw this device.
     */
    void onDeviceFound(BluetoothDevice device);

    /**
     * The services of the device at this address were discovered, so its characteristics can be
     * looked up.
     */
    void onAddressReported(String address);

    /**
     * A notification arrived on the characteristic with this UUID.
     */
    void onDataReceived(String uuid, byte[] data);

    /**
     * The link to the device is up.
     */
    void onConnected();

    /**
     * The link that was up went down.
     */
    void onDisconnected();
}
