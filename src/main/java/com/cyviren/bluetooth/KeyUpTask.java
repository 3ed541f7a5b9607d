package com.cyviren.bluetooth;

/**
 * Delivers a key-up code. keyStateListener must be non-null when this runs.
 */
class KeyUpTask implements Runnable {
    final BluetoothVtcpRemoteDevice owner;
    final int code;
    KeyUpTask(BluetoothVtcpRemoteDevice owner, int code) {
        super();
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void run() {
        owner.keyStateListener.onStateOff(code);
    }

}
