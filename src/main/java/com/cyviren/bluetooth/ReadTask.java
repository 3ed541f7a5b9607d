/*
 * Runs on the session's read thread: it connects, then stays in readLoop until the socket ends. A
 * failed connect is reported as onDisconnected(true).
 */
package com.cyviren.bluetooth;

class ReadTask implements Runnable {

  final BluetoothVtcpSession session;
  
  ReadTask(BluetoothVtcpSession current) {
    session = current;
  }
  
  public void run() {
    if (session.socket.connect()) {
      // Checked again because a disconnect on another thread may have nulled the socket while
      // connect blocked.
      if (session.socket != null) {
        session.state = 1;
        if (session.sessionListener != null) {
          session.sessionListener.onConnected();
        }
        session.readLoop();
      } 
    } else { // if we can not connect to the remote endpoint successfully
      session.disconnect();
      if (session.sessionListener != null)
        session.sessionListener.onDisconnected(true);
    }
    session.thread = null;
  }
}
