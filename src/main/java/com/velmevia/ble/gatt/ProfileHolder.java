/*
 * Flattens the characteristics of all given services into one list, in service order, each wrapped
 * in a BaseActivity. getCharacteristics returns that list itself, so callers share it and see any
 * change made to it.
 */
package com.velmevia.ble.gatt;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.ArrayList;
import java.util.List;

/**
 * The characteristics of one or more discovered GATT services.
 */
public class ProfileHolder {

    private final List<BaseActivity> characteristics = new ArrayList<BaseActivity>();

    ProfileHolder(List<BluetoothGattService> services) {
        for (BluetoothGattService service : services) {
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                characteristics.add(new BaseActivity(characteristic));
            }
        }
    }

    public List<BaseActivity> getCharacteristics() {
        return characteristics;
    }
}
