package com.velmevia.ble.gatt;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * One GATT characteristic of the connected device.
 */
public class BaseActivity {

    final BluetoothGattCharacteristic characteristic;

    BaseActivity(BluetoothGattCharacteristic characteristic) {
        this.characteristic = characteristic;
    }
}
