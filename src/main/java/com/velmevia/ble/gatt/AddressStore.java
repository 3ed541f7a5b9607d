/*
 * Saves and reads one device address under a fixed key in the app's default shared preferences, so
 * it survives restarts.
 */
package com.velmevia.ble.gatt;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Keeps the address of the BLE remote in the preferences; "" when none is saved.
 */
public class AddressStore {

    private static final String KEY_ADDRESS = "ble_device_address";

    private final SharedPreferences prefs;

    public AddressStore(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void saveAddress(String address) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_ADDRESS, address);
        // commit writes synchronously, so a getAddress call right after sees the new value; saving
        // null removes the key, and reads then give "".
        editor.commit();
    }

    public String getAddress() {
        return prefs.getString(KEY_ADDRESS, "");
    }
}
