/*
 * Holds one outgoing insecure RFCOMM link to a remote device and offers blocking reads and writes
 * on it. connect() creates the socket, connects it and opens both streams, stopping at the first
 * step that fails. The socket and each stream have separate locks, so a blocked read holds only
 * inputLock and a write holds only outputLock. disconnect closes everything and returns the state
 * to IDLE.
 */
package com.cyviren.bluetooth;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Build;
import android.util.Log;

import com.cyviren.utils.VLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.UUID;

@TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
public class BluetoothOutgoingSocket {

  public static int bufferSize = 804;

  private final static UUID serialPortUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

  private BluetoothDevice device = null;

  private BluetoothSocket socket = null;

  private InputStream inputStream = null;

  private OutputStream outputStream = null;

  //lock for the bluetooth socket object
  private Object socketLock = new Object();

  private Object inputLock = new Object();

  /**
   * Kept separate from inputLock so a write can proceed while a read is blocked; concurrent writes
   * still queue on it.
   */
  private Object outputLock = new Object();

  /**
   * Becomes CONNECTED only after a successful socket connect, and openStreams refuses to run in
   * any other state.
   */
  private ConnectionState state = ConnectionState.IDLE;

  public BluetoothOutgoingSocket(BluetoothDevice remoteDevice) {
    device = remoteDevice;
  }

  public boolean connect() {
    VLog.debug("Vtcp", "BluetoothOutgoingSocket:Connect");
    // The chain short-circuits, so a failed step skips the rest; any socket already created stays
    // until disconnect closes it.
    if (createSocket() && connectSocket() && openStreams())
      return true;
    return false;
  }

  private boolean connectSocket() {
    boolean connected = false;
    synchronized (socketLock) {
      if (socket != null) {
        try {
          socket.connect();
          setState(ConnectionState.CONNECTED);
          connected = true;
        } catch (IOException e) {
          VLog.error("Vtcp", "BluetoothOutgoingSocket:connect fail " + e);
          connected = false;
        }
      }
    }
    return connected;
  }

  private boolean openStreams() {
    return state == ConnectionState.CONNECTED && openInputStream() && openOutputStream();
  }

  private boolean openInputStream() {
    boolean streamCreated = false;
    synchronized (socketLock) {
      if (socket != null) {
        synchronized (inputLock) {
          try {
            inputStream = socket.getInputStream();
            streamCreated = true;
          } catch (IOException e) {
            VLog.error("Vtcp", "BluetoothOutcomingSocket:getInputStream fail " + e);
            streamCreated = false;
          }
        }
      }
    }
    return streamCreated;
  }

  private boolean openOutputStream() {

    boolean streamCreated = false;
    synchronized (socketLock) {
      if (socket != null) {
        synchronized (outputLock) {
          try {
            outputStream = socket.getOutputStream();

            streamCreated = true;

          } catch (IOException e) {
            VLog.error("Vtcp", "BluetoothOutcomingSocket:getOutputStream fail " + e);
            streamCreated = false;
          }
        }
      }
    }

    return streamCreated;
  }

  private boolean createSocket() {

    boolean ret = false;
    {
      synchronized (socketLock) {
        try {
          // On IOException the socket keeps its old value and ret stays false, which ends
          // connect() before connectSocket runs.
          socket = device.createInsecureRfcommSocketToServiceRecord(serialPortUuid);
          ret = true;

        } catch (IOException e) {
          VLog.error("Vtcp", "bluetooth socket failed to create: " + e.getMessage());
          setState(ConnectionState.IDLE);
        }
      }
    }
    return ret;
  }

  public void disconnect() {
    VLog.debug("Vtcp", "BluetoothOutcomingSocket:Disconnect");
    // The socket is closed before the streams. A read blocked while holding inputLock ends once
    // the socket closes, which lets closeInputStream take that lock.
    closeSocket();
    closeOutputStream();
    closeInputStream();
    setState(ConnectionState.IDLE);
  }

  private void closeInputStream() {

    synchronized (inputLock) {
      try {
        if (inputStream != null) {
          inputStream.close();
          inputStream = null;
        }
      } catch (IOException e) {
        VLog.error("Vtcp", Log.getStackTraceString(e));
      }
    }
  }

  private void closeOutputStream() {

    synchronized (outputLock) {
      try {
        if (outputStream != null) {
          outputStream.close();
          outputStream = null;
        }
      } catch (IOException e) {
        VLog.error("Vtcp", Log.getStackTraceString(e));
      }
    }
  }

  private void closeSocket() {
    synchronized (socketLock) {
      try {
        if (socket != null) {
          socket.close();
          socket = null;
        }
      } catch (IOException e) {
        VLog.error("Vtcp", Log.getStackTraceString(e));
      }
    }
  }

  public synchronized void setState(ConnectionState newState) {
    state = newState;
  }

  public int read(ByteBuffer buffer) {

    int index = 0;

    synchronized (inputLock) {
      if (inputStream != null) {
        try {
          // Reads into the backing array from index 0, ignoring the buffer's position, so the
          // buffer must be array-backed. Returns the byte count, -1 at end of stream or on
          // IOException, and 0 when no stream is open.
          index = inputStream.read(buffer.array());
          // Limit and position are both set to the count, so 20 bytes read gives limit 20 and
          // position 20. The returned count, not remaining(), therefore gives the data length.
          if (index > 0) {
            ((Buffer) buffer).limit(index);
            ((Buffer) buffer).position(index);
          }
        } catch (IOException e) {
          VLog.warn("Vtcp", "Read exception:" + e);
          index = -1;
        }
      }
    }
    return index;
  }

  public void write(byte[] buffer) {

    synchronized (outputLock) {

      try {

        if (outputStream != null) {
          // With no open stream the bytes are dropped, and a write IOException is only logged, so
          // the caller gets no failure signal.
          outputStream.write(buffer);
        }

      } catch (IOException e) {
        VLog.debug("Vtcp", "bluetooth socket write error" + e);
      }
    }
  }
}
