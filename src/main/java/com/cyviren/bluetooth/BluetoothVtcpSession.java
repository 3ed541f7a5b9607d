/*
 * Runs one RFCOMM session over BluetoothOutgoingSocket. connect starts a ReadTask thread that
 * connects and then runs readLoop, handing each received chunk to the DataListener. Each write
 * goes on its own WriteTask thread. disconnect closes the socket and nulls it, which ends
 * readLoop.
 */
package com.cyviren.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.cyviren.utils.ByteBufferPool;
import com.cyviren.utils.CommonUtil;
import com.cyviren.utils.IndexedByteBuffer;
import com.cyviren.utils.VLog;

import java.nio.ByteBuffer;

public class BluetoothVtcpSession {

  private BluetoothAdapter adapter = null;

  BluetoothOutgoingSocket socket = null;

  private DataListener callback = null;

  SessionListener sessionListener = null;

  Thread thread = null;

  // 0: idle, 1: connected, 2: connecting
  int state = 0;

  private ByteBufferPool bufferPool = null;

  public BluetoothVtcpSession(ByteBufferPool pool) {
    bufferPool = pool;
  }

  public synchronized void connect(BluetoothDevice device, SessionListener listener) {
    if (device == null) {
      VLog.debug("Vtcp", "BluetoothVtcpSession:Connect, device is null");
      return;
    }

    VLog.debug("Vtcp", "initiateConnect, state:" + state);

    // A second connect while connecting or connected is ignored, so only one socket and one read
    // thread exist per session.
    if (state == 1 || state == 2)
      return;

    state = 2;

    socket = new BluetoothOutgoingSocket(device);
    startThread(listener);
  }

  public synchronized boolean isConnected() {
    return state == 1;
  }

  public void setCallback(DataListener callback) {
    this.callback = callback;
  }

  private synchronized void startThread(SessionListener listener) {

    if (socket == null)
      return;

    sessionListener = listener;

    thread = new Thread(new ReadTask(this));
    thread.start();
  }

  final void readLoop() {

    BluetoothOutgoingSocket s;
    while ((s = socket) != null) {
      // Every pass takes a pool buffer. It is released here only on a negative count; a positive
      // count hands it, with its length, to callback.
      IndexedByteBuffer buf = (IndexedByteBuffer)bufferPool.getBuffer();
      int count = s.read((ByteBuffer) buf.getBuffer());
      if (count > 0) {
        if (callback != null) {
          callback.onData(buf, count);
        }

      } else if (count < 0) {
        bufferPool.releaseBuffer(buf);
        // Only a drop after a successful connect is reported, as onDisconnected(false). A read
        // that fails while state is not 1, such as after an explicit disconnect, just ends the
        // loop.
        if (state == 1) {
          // end of stream reached
          if (count < 0) {
            //connection lost, close socket, clear session
            disconnect();
            if (sessionListener != null)
              sessionListener.onDisconnected(false);
          }
        }
        break;
      }
    }
  }

  public synchronized void disconnect() {

    VLog.debug("Vtcp", "VTCP Disconnect");

    if (socket != null) {
      socket.disconnect();

      if (thread != null) {
        thread.interrupt();
      }

      // Nulling socket makes the while test in readLoop fail on its next pass, and WriteTask skips
      // a null socket.
      socket = null;
    }
    state = 0;
  }

  public synchronized void write(byte[] buffer) {

    new Thread(new WriteTask(this, buffer)).start();
    // Short pause after handing the data to the writer thread
    CommonUtil.wait(10);
  }
}
