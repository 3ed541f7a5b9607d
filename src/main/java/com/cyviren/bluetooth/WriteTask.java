/*
 * Writes one payload on its own thread, doing nothing once the session's socket is null.
 */
package com.cyviren.bluetooth;

class WriteTask implements Runnable {

  final BluetoothVtcpSession session;
  final byte[] payload;
  
  WriteTask(BluetoothVtcpSession current, byte[] data) {
    session = current;
    payload = data;
  }
  
  public void run() {
    BluetoothOutgoingSocket s = session.socket;
    if(s != null)
      s.write(payload);
  }

}
