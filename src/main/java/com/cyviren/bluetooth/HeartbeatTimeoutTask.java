/*
 * Counts each heartbeat timeout on the device; from the fifth miss with A2DP connected it starts
 * reconnecting, otherwise the voice timeout.
 */
package com.cyviren.bluetooth;

import com.cyviren.utils.VLog;

import java.util.TimerTask;

class HeartbeatTimeoutTask extends TimerTask {
    final BluetoothVtcpRemoteDevice owner;
    
    HeartbeatTimeoutTask(BluetoothVtcpRemoteDevice owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        VLog.warn("BluetoothVtcpRemoteDevice", "hearbeat time out:"
                +owner.retryCount);
        owner.retryCount++;
        // Example: a count of 4 becomes 5, so with A2DP up the reconnect timer starts.
        if(owner.retryCount >= 5 &&owner.connection.isA2dpConnected()) {
            VLog.warn("BluetoothVtcpRemoteDevice", "VTCP loss connection, try to reconnect it");
            owner.startReconnectTimer();
        } else {
            owner.startVoiceTimeout();
        }
    }

}
