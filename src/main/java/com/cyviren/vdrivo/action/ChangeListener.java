package com.cyviren.vdrivo.action;

/**
 * A listener for change event.
 * 
 */
public interface ChangeListener {
  /**
   * This method will be invoked when a change event occurs.
   */
  public void onChange();
}
