package com.cyviren.vdrivo.action;

/**
 * A listener for a initialization procedure.
 * 
 */
public interface InitCompleteListener {
  /**
   * This method will be invoked when the initialization is complete.
   */
  public void onInitComplete();
}
