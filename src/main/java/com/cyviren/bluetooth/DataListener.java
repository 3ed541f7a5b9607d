/*
 * Callback for data read by BluetoothVtcpSession; length counts the valid bytes in buf.
 */
package com.cyviren.bluetooth;

import com.cyviren.utils.IndexedByteBuffer;

public interface DataListener {
  
  public void onData(IndexedByteBuffer buf, int length);
  
}
