/*
 * Runs after a VTCP device's ACL link drops. If neither A2DP nor the headset profile still reports
 * a connection, it queues DISCONNECT for the command loop.
 */
package com.cyviren.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import com.cyviren.utils.VLog;

class A2dpDisconnectedTask implements Runnable {

    final VtcpConnectionManager manager;
    final BluetoothDevice device;

    A2dpDisconnectedTask(VtcpConnectionManager manager, BluetoothDevice device) {
        this.manager = manager;
        this.device = device;
    }

    @Override
    public void run() {

        // isProfileConnected tests the manager's a2dpDevice, not the device passed in here.
        boolean deviceConnected = manager.isProfileConnected(BluetoothProfile.A2DP);

        if (!deviceConnected && !manager.headsetProfile.isConnected(device)) {
            VLog.debug("BluetoothVtcpConnectionManager", "A2DP disconnected, disconnect VTCP");
            manager.enqueue(Command.DISCONNECT);
        }
    }
}
