/*
 * Runs after the A2DP service connects. It refreshes the VTCP device from the bonded list, then
 * schedules a delayed VTCP connection if a headset is already connected.
 */
package com.cyviren.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.cyviren.utils.VLog;

class A2dpConnectedTask implements Runnable {

    final VtcpConnectionManager manager;

    A2dpConnectedTask(VtcpConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // CONNECT_VTCP later connects the session to this field. It is null when no bonded device
        // passes isVtcpDevice.
        manager.a2dpDevice = manager.findBondedDevice();
        BluetoothDevice connected = manager.findConnectedDevice();
        if ( connected != null) {
            VLog.debug("BluetoothVtcpConnectionManager", "onA2dpServiceConnected, has headset connected, try to connect VTCP");
            manager.postConnectVtcp();
        } else {
            VLog.debug("BluetoothVtcpConnectionManager", "onA2dpServiceConnected, no headset is connected");
        }
    }
}
