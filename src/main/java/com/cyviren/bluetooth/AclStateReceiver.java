/*
 * Routes Bluetooth broadcasts by their action. Adapter state changes go to the manager's
 * onAdapterStateChanged, and an ACL connection hands its device to addDevice. An ACL disconnection
 * is only logged, and any other action is ignored.
 */
package com.cyviren.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyviren.utils.VLog;

/**
 * Passes adapter state changes to the manager and adds each device that makes an ACL link to its
 * device list.
 */
class AclStateReceiver extends BroadcastReceiver {

    final BluetoothProfileManager manager;

    AclStateReceiver(BluetoothProfileManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            // A missing state extra reads as BluetoothAdapter.ERROR, which is passed on to the
            // manager like any other state.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            manager.onAdapterStateChanged(state);
        } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
            BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            VLog.debug("BluetoothProfileManager", "ACL connected: " + (device != null ? device.getName() : null));
            // The device extra may be null; it is then logged as null and nothing is added.
            if (device != null) {
                manager.addDevice(device);
            }
        } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
            // The device is only logged here; it is not removed from the manager's list.
            BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            VLog.debug("BluetoothProfileManager", "ACL disconnected: " + (device != null ? device.getName() : null));
        }
    }
}
