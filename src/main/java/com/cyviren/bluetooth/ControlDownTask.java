/*
 * Runnable that passes one stored key code to the owner's rssiListener as a key-down event.
 */
package com.cyviren.bluetooth;

class ControlDownTask implements Runnable {
    final BluetoothVtcpRemoteDevice owner;
    final int code;
    ControlDownTask(BluetoothVtcpRemoteDevice owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void run() {
        owner.rssiListener.onKeyDown(code);
    }

}
