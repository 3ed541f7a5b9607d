/*
 * When run, stops auto-connect on the given BluetoothBleRemoteDevice.
 */
package com.cyviren.bluetooth;

class ConnectedNotifier implements Runnable {

    final BluetoothBleRemoteDevice manager;

    ConnectedNotifier(BluetoothBleRemoteDevice manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.stopAutoConnect();
    }
}
