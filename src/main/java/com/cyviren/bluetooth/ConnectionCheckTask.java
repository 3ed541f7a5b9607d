/*
 * Runs once on the reconnect timer's thread and calls connect only when the session is not ready.
 */
package com.cyviren.bluetooth;

import com.cyviren.utils.VLog;

import java.util.TimerTask;

class ConnectionCheckTask extends TimerTask
{
    final BluetoothVtcpRemoteDevice owner;

    ConnectionCheckTask(BluetoothVtcpRemoteDevice owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        VLog.warn("BluetoothVtcpRemoteDevice", "");
        if (!owner.isSenderReady())
            owner.connect();
    }
}
