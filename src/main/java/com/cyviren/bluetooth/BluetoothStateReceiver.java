package com.cyviren.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyviren.utils.VLog;

/**
 * Follows the adapter: when it goes off the BLE remote is reset, when it comes on the remote
 * connects again (a scan, if auto-connect is on).
 */
class BluetoothStateReceiver extends BroadcastReceiver {

    final BluetoothBleRemoteDevice owner;

    BluetoothStateReceiver(BluetoothBleRemoteDevice owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        VLog.debug(BluetoothBleRemoteDevice.TAG, "Bluetooth state: " + state);
        if (state == BluetoothAdapter.STATE_OFF) {
            owner.close();
        } else if (state == BluetoothAdapter.STATE_ON) {
            owner.connect();
        }
    }
}
