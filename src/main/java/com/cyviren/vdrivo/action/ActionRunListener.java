package com.cyviren.vdrivo.action;

/**
 * The interface of action run listener.
 * 
 */
public interface ActionRunListener {
  /**
   * The method will be called when an action is started.
   */
  public void onRun();
}
