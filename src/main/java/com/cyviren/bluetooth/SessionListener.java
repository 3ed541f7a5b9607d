package com.cyviren.bluetooth;

/**
 * Outcome of BluetoothVtcpSession.connect; every call arrives on the session's reader thread.
 */
public interface SessionListener {

  /**
   * Called when session is connected.
   */
  public void onConnected();

  /**
   * Called when session is disconnected
   * 
   * @param connectionFailed True if connection could not be made, false if
   *                         session was already made and got disconnected
   *                         afterwards.
   */
  public void onDisconnected(boolean connectionFailed);

}
