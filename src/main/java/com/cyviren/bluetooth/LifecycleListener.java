/*
 * Keeps a back-reference to the device and adds no behaviour of its own.
 */
package com.cyviren.bluetooth;

class LifecycleListener implements RemoteEventCallback
{
    final BluetoothVtcpRemoteDevice owner;

    LifecycleListener(BluetoothVtcpRemoteDevice owner)
    {
        this.owner = owner;
    }
}
