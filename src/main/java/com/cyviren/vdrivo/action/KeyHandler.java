package com.cyviren.vdrivo.action;

/**
 * Consulted by AbstractKeyManager before its down and up hooks. Returning true ends dispatch.
 */
public interface KeyHandler {
  
  /**
   * Handle the key. Returns true if the key is handled.
   */
  public boolean handleKey(int keyCode);
}
