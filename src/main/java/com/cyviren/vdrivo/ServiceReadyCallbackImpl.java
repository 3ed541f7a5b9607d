/*
 * Crash callback that makes the owning VDrivoService release its resources on onCrash.
 */
package com.cyviren.vdrivo;

class ServiceReadyCallbackImpl implements CrashCallback {

  final VDrivoService service;

  ServiceReadyCallbackImpl(VDrivoService service) {
    this.service = service;
  }

  @Override
  public void onCrash() {
    service.releaseResources();
  }
}
