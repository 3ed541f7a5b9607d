package com.cyviren.bluetooth;

/**
 * Lifecycle of BluetoothOutgoingSocket; openStreams requires CONNECTED.
 */
public enum ConnectionState {
  IDLE /* we're doing nothing */,
  CONNECTING /* now initiating an outgoing connection */,
  CONNECTED /* socket is connected */
}
