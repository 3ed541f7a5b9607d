/*
 * Abstract base that tracks the current action and switches between provided actions. attach()
 * stores the change listener, loads stored state and registers an ActionRunHandler on every action
 * in both provider lists, so any run of those actions updates currentAction. doSwitch() consumes
 * the protected nextAction and previousAction fields. Subclasses define isReady(), which
 * ControllerInitListener checks after counting completed inits in switchCount.
 */
package com.cyviren.vdrivo.action;

import android.content.Context;

import com.cyviren.utils.JSONStorageObject;
import com.cyviren.utils.VLog;

/**
 * Controller for user action selection.
 * 
 */
public abstract class UserActionController extends JSONStorageObject {
  protected ActionProvider provider = null;

  protected AbstractAction currentAction = null;
  protected AbstractAction previousAction = null;
  protected AbstractAction nextAction = null;

  protected int switchCount = 0;

  protected ChangeListener changeListener = null;
  protected InitCompleteListener initListener = new ControllerInitListener(this);

  public UserActionController(Context context, ActionProvider provider) {
    super(context);
    this.provider = provider;
  }

  // --------------------------------------------------------------------------------
  // Public APIs
  // --------------------------------------------------------------------------------
  /**
   * Attach to the controller.
   */
  public void attach(ChangeListener listener) {
    changeListener = listener;

    load();
    // Both provider lists are iterated, so getActions() and getOtherActions() must be non-null
    // when attaching.
    setupActionRunListeners();
  }

  /**
   * Detach from the controller.
   */
  public void detach() {
    changeListener = null;
  }

  /**
   * Refresh user action list. Does nothing by default.
   */
  public void refresh() {
  }

  /**
   * Get the current selection action.
   */
  public AbstractAction getActiveAction() {
    // Null while a switch is pending, that is while nextAction is set; otherwise currentAction.
    return nextAction == null ? currentAction : null;
  }

  /**
   * Do switch user action.
   */
  public void doSwitch() {
    VLog.debug("AbstractUserActionController", "doSwitch from: " + previousAction + " to: " + nextAction);
    // Switching to the action that is already current reopens its activity instead of rerunning
    // it, and clears both pending fields.
    if (nextAction != null && nextAction.equals(currentAction)) {
      currentAction.openMainActivity();
      nextAction = null;
      previousAction = null;
    } else {
      if (nextAction != null) {
        nextAction.run();
        // run() fires the ActionRunHandler only while its run listener is enabled, so this
        // assignment keeps currentAction right either way.
        currentAction = nextAction;
        nextAction = null;
      }

      if (previousAction != null) {
        // The old action exits after the new one runs; exit() saves its state and notifies its
        // exit listener.
        previousAction.exit();
        previousAction = null;
      }
    }
  }

  //--------------------------------------------------------------------------------
  // Private APIs
  //--------------------------------------------------------------------------------
  /**
   * Track the running action of every provided action.
   */
  private void setupActionRunListeners() {
    for (AbstractAction action : provider.getActions()) {
      action.setOnActionRunListener(new ActionRunHandler(this, action));
    }
    for (AbstractAction action : provider.getOtherActions()) {
      action.setOnActionRunListener(new ActionRunHandler(this, action));
    }
  }

  /**
   * Whether the controller is ready.
   */
  protected abstract boolean isReady();
}
