/*
 * On each run, logs a heartbeat request, calls sendStop on the device and then starts its retry
 * timer.
 */
package com.cyviren.bluetooth;

import com.cyviren.utils.VLog;

import java.util.TimerTask;

class HeartbeatTask extends TimerTask {
    final BluetoothVtcpRemoteDevice owner;
    
    HeartbeatTask(BluetoothVtcpRemoteDevice owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        VLog.warn("BluetoothVtcpRemoteDevice", "request heartbeat");
        owner.sendStop();
        owner.startRetryTimer();
    }

}
