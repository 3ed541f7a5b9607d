/*
 * Connects the device's connection to its Bluetooth device, and does nothing while either field is
 * null.
 */
package com.cyviren.bluetooth;

class DeviceAddressNotifier implements Runnable {

    final BluetoothBleRemoteDevice manager;

    DeviceAddressNotifier(BluetoothBleRemoteDevice manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.bluetoothDevice != null && manager.connection != null) {
            manager.connection.connect(manager.bluetoothDevice);
        }
    }
}
