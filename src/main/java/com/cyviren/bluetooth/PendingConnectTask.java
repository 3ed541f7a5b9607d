/*
 * Runs one second after a headset disconnects and drives reconnection through pendingDevice and
 * retryCount, which onDeviceConnected resets to 0. A pending device gets one more connect attempt;
 * after that it is dropped and a new target is picked.
 */
package com.cyviren.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import com.cyviren.utils.VLog;

class PendingConnectTask implements Runnable {

    final VtcpConnectionManager manager;
    final BluetoothDevice device;

    PendingConnectTask(VtcpConnectionManager manager, BluetoothDevice device) {
        this.manager = manager;
        this.device = device;
    }

    @Override
    public void run() {

        if (manager.pendingDevice != null) {
            // Example: a pending device with retryCount 0 is connected and the count becomes 1. A
            // later run at 1 clears both fields, so the block below runs and picks a new target.
            if (manager.retryCount < 1) {
                VLog.debug("BluetoothVtcpConnectionManager", "Try to connect pending device:" + manager.pendingDevice.getName());
                manager.headsetProfile.connect(manager.pendingDevice);
                manager.retryCount++;
            } else {
                manager.pendingDevice = null;
                manager.retryCount = 0;
            }
        }

        if (manager.pendingDevice == null && manager.retryCount < 1) {
            BluetoothDevice preferredDevice = manager.getPreferredHeadset();
            if (BluetoothVtcpRemoteDevice.isVtcpDevice(device) && preferredDevice != null) {
                VLog.debug("BluetoothVtcpConnectionManager", "Try to connect to device:" + preferredDevice.getName());
                manager.pendingDevice = preferredDevice;
                manager.headsetProfile.connect(preferredDevice);
                manager.retryCount = 1;
            } else if (manager.a2dpDevice != null && !BluetoothVtcpRemoteDevice.isVtcpDevice(device) && manager.isProfileConnected(BluetoothProfile.A2DP)) {
                manager.pendingDevice = manager.a2dpDevice;
                manager.headsetProfile.connect(manager.a2dpDevice);
            }

            // Example: after a VTCP device disconnects and a preferred headset exists, retryCount
            // is set to 1 and then bumped to 2. The next run therefore drops that pending device.
            manager.retryCount++;
        }
    }
}
