/*
 * Posted 2 seconds after a known non-VTCP headset is added. It switches the headset profile to
 * that device unless it is already the connected one.
 */
package com.cyviren.bluetooth;

import android.bluetooth.BluetoothDevice;

class ConnectDeviceTask implements Runnable {

    final VtcpConnectionManager manager;
    final BluetoothDevice device;

    ConnectDeviceTask(VtcpConnectionManager manager, BluetoothDevice device) {
        this.manager = manager;
        this.device = device;
    }

    @Override
    public void run() {
        BluetoothDevice connected = manager.findConnectedDevice();
        if (!device.equals(connected)) {
            manager.switchToHeadset(device);
        }
    }
}
