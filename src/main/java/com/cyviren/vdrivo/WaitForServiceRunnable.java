/*
 * Blocks the running thread, checking the service's started flag with CommonUtil.wait(100) between
 * checks, then notifies the ReadyListener.
 */
package com.cyviren.vdrivo;

import com.cyviren.utils.CommonUtil;

class WaitForServiceRunnable implements Runnable {

  final VDrivoService service;
  final ReadyListener callback;

  WaitForServiceRunnable(VDrivoService service, ReadyListener callback) {
    this.service = service;
    this.callback = callback;
  }

  @Override
  public void run() {
    while (!service.started) {
      CommonUtil.wait(100);
    }

    // A null listener is allowed; the wait still runs until started is set.
    if (callback != null) {
      callback.onReady();
    }
  }
}
