/*
 * Main-looper task from postConnectVtcp that hands CONNECT_VTCP to the command loop once the
 * one-second delay has passed.
 */
package com.cyviren.bluetooth;

class ConnectVtcpTask implements Runnable {

    final VtcpConnectionManager manager;

    ConnectVtcpTask(VtcpConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.enqueue(Command.CONNECT_VTCP);
    }
}
