/*
 * Relays connection events to the device: on connect it passes the current epoch milliseconds to
 * setTimeout, cancels the pending reconnect check and informs stateListener; on disconnect it
 * cancels the voice timers if recognizing, passes -1 and informs stateListener.
 */
package com.cyviren.bluetooth;

import com.cyviren.core.device.ConnectionEvents;

import java.util.Date;

class ConnectionStateListener implements ConnectionEvents
{
    final BluetoothVtcpRemoteDevice owner;

    ConnectionStateListener(BluetoothVtcpRemoteDevice owner)
    {
        this.owner = owner;
    }

    @Override
    public void onConnected()
    {
        owner.setTimeout(new Date().getTime());
        owner.cancelReconnectTimer();
        if (owner.stateListener != null)
            owner.stateListener.onConnected();
    }

    @Override
    public void onDisconnected()
    {
        if (owner.recognizing)
            owner.cancelTimeouts();
        owner.setTimeout(-1L);
        if (owner.stateListener != null)
            owner.stateListener.onDisconnected();
    }
}
