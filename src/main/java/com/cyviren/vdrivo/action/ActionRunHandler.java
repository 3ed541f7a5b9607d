/*
 * Run listener tied to one action; when that action runs, it makes the action the controller's
 * currentAction.
 */
package com.cyviren.vdrivo.action;

/**
 * Run handler.
 * 
 */
public class ActionRunHandler implements ActionRunListener {

  final UserActionController controller;
  private AbstractAction action = null;

  public ActionRunHandler(UserActionController controller, AbstractAction action) {
    this.controller = controller;
    this.action = action;
  }

  @Override
  public void onRun() {
    controller.currentAction = action;
  }
}
