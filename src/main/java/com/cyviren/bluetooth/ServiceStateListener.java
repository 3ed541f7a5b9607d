/*
 * Listener for connected and disconnected changes, plus refresh.
 */
package com.cyviren.bluetooth;

public interface ServiceStateListener {

  public void onConnected();

  public void onDisconnected();

  public void refresh();
}
