package com.cyviren.vdrivo;

import android.os.Binder;

/**
 * An interface for activities to communicate with vDrivo service.
 * 
 */
public class VDrivoBinder extends Binder {

  /**
   * getService hands this same object to every bound client.
   */
  final VDrivoService service;

  /**
   * Constructor.
   */
  public VDrivoBinder(VDrivoService service) {
    this.service = service;
  }

  /**
   * Return this instance of the service so clients can call public methods.
   */
  public VDrivoService getService() {
    return service;
  }
}
