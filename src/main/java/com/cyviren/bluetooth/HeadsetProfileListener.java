/*
 * Relays headset profile events to the profile manager. Service connects and device connects or
 * disconnects are logged and passed to its hooks, while a service disconnect goes to the manager's
 * connection listener when one is set.
 */
package com.cyviren.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.cyviren.utils.VLog;

class HeadsetProfileListener implements ProfileListener {
    final BluetoothProfileManager manager;
    
    HeadsetProfileListener(BluetoothProfileManager manager) {
        this.manager = manager;
    }

    @Override
    public void onProfileConnected() {
        VLog.debug("BluetoothProfileManager", "Headset profile service connected"); 
        manager.onHeadsetServiceConnected();
    }

    @Override
    public void onProfileDisconnected() {
        // Without a connection listener the service disconnect is dropped, and no manager hook is
        // called.
        if(manager.connectionListener != null) {
            manager.connectionListener.onDisconnected();
        }
    }

    @Override
    public void onDeviceConnected(BluetoothDevice device) {
        VLog.debug("BluetoothProfileManager", "HEADSET device: "
                + device.getName() + " connected"); 
        manager.onDeviceConnected(device);
    }

    @Override
    public void onDeviceDisconnected(BluetoothDevice device) {
        VLog.debug("BluetoothProfileManager", "HEADSET device: "
                + device.getName() + " disconnected"); 
        manager.onDeviceDisconnected(device);
        
    }
}
