/*
 * Loop body for AudioVolumeController's keeper thread. While keepingMax stays true it sets both
 * streams to maximum and waits 1000 ms, then it clears the controller's keeperThread reference.
 */
package com.cyviren.carspirit.common.utility;

import com.cyviren.utils.CommonUtil;
import com.cyviren.utils.VLog;

class KeepMaxVolumeTask implements Runnable {
  
  final AudioVolumeController controller;
  
  KeepMaxVolumeTask(AudioVolumeController controller) {
    this.controller = controller;
  }
  
  @Override
  public void run() {
    while (controller.keepingMax) {
      controller.setVolumesToMax();
      CommonUtil.wait(1000);
    }
    
    controller.keeperThread = null;
    VLog.debug("AudioVolumeController", "keep max volume thread exit");
  }
}
