/*
 * Runnable that passes one stored key code to the owner's rssiListener as a key-up event.
 */
package com.cyviren.bluetooth;

class ControlUpTask implements Runnable {
    final BluetoothVtcpRemoteDevice owner;
    final int code;
    ControlUpTask(BluetoothVtcpRemoteDevice owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void run() {
        owner.rssiListener.onKeyUp(code);
    }

}
