package com.cyviren.vdrivo.action;

/**
 * A listener to track index changes.
 * 
 */
public interface IndexListener {
  /**
   * This method will be invoked when the index has been changed.
   */
  public void onSelect(int index);
}
