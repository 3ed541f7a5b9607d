/*
 * Starts this package's launch activity when VDrivoService.getInstance() returns null, and reports
 * through the ActionHandler boolean whether it launched anything.
 */
package com.cyviren.vdrivo;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.cyviren.core.ActionHandler;

class LaunchAppCallback implements ActionHandler {

  final VDrivoService service;

  LaunchAppCallback(VDrivoService service) {
    this.service = service;
  }

  @Override
  public boolean isInCall() {
    // Only launch if vDrivo is not running
    if (VDrivoService.getInstance() == null) {
      final PackageManager manager = service.getPackageManager();
      final Intent intent = manager.getLaunchIntentForPackage(service.getPackageName());
      service.startActivity(intent);

      // True means a start was requested; with a live instance nothing happens and false is
      // returned.
      return true;
    }
    return false;
  }
}
