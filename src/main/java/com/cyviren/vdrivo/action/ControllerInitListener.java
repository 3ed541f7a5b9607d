/*
 * Shared init callback: each completed action initialization increments switchCount, and once
 * isReady() holds, the attached ChangeListener, if any, is notified.
 */
package com.cyviren.vdrivo.action;

class ControllerInitListener implements InitCompleteListener {

  final UserActionController controller;

  ControllerInitListener(UserActionController controller) {
    this.controller = controller;
  }

  @Override
  public void onInitComplete() {
    controller.switchCount++;
    if (controller.isReady() && controller.changeListener != null) {
      controller.changeListener.onChange();
    }
  }
}
