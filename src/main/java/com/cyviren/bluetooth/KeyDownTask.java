package com.cyviren.bluetooth;

/**
 * Delivers a key-down code. keyStateListener must be non-null when this runs.
 */
class KeyDownTask implements Runnable {
    final BluetoothVtcpRemoteDevice owner;
    final int code;
    KeyDownTask(BluetoothVtcpRemoteDevice owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void run() {
        owner.keyStateListener.onStateOn(code);
    }

}
