/*
 * Turns VTCP session events into queued commands, so connect, disconnect and connect failure are
 * all handled on the command loop thread rather than the caller's.
 */
package com.cyviren.bluetooth;

import android.bluetooth.BluetoothProfile;

import com.cyviren.utils.VLog;

class VtcpCallback implements SessionListener {

    final VtcpConnectionManager manager;

    VtcpCallback(VtcpConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConnected() {
        VLog.debug("BluetoothVtcpConnectionManager", "VTCP connected");
        manager.enqueue(Command.VTCP_CONNECTED);
    }

    @Override
    public void onDisconnected(boolean connectFailed) {
        VLog.debug("BluetoothVtcpConnectionManager", "VTCP disconnected, A2DP state:" + manager.isProfileConnected(BluetoothProfile.A2DP));

        // A failed connect goes down the retry path, while the loss of an established session only
        // notifies the listener.
        if (connectFailed) {
            manager.enqueue(Command.VTCP_CONNECT_FAILED);
        } else {
            manager.enqueue(Command.VTCP_DISCONNECTED);
        }
    }
}
