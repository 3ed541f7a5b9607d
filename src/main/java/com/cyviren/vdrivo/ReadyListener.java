package com.cyviren.vdrivo;

/**
 * A callback to listen for the readiness of the service.
 * 
 */
public interface ReadyListener {

  /**
   * This method will be invoked when the service is ready to be used.
   */
  public void onReady();
}
