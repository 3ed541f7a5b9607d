/*
 * Runs 2 seconds after a failed VTCP connect. It queues another CONNECT_VTCP, but only while A2DP
 * reports the VTCP device connected.
 */
package com.cyviren.bluetooth;

import android.bluetooth.BluetoothProfile;

class VtcpRetry implements Runnable {

    final CommandLoop loop;

    VtcpRetry(CommandLoop loop) {
        this.loop = loop;
    }

    @Override
    public void run() {
        // Retry only while A2DP is connected
        if (loop.manager.isProfileConnected(BluetoothProfile.A2DP)) {
            loop.manager.enqueue(Command.CONNECT_VTCP);
        }
    }
}
