package com.cyviren.vdrivo.action;

/**
 * The interface of action exit listener.
 * 
 */
public interface ActionExitListener {
  /**
   * The action exit listener.
   */
  public void onExit();
}
