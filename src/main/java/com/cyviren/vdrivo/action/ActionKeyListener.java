/*
 * Default KeyListener that AbstractAction.setupOnKeyPressedListener installs; it handles no key
 * and always returns false.
 */
package com.cyviren.vdrivo.action;

import com.cyviren.core.device.KeyListener;

class ActionKeyListener implements KeyListener {

  final AbstractAction action;

  ActionKeyListener(AbstractAction action) {
    this.action = action;
  }

  @Override
  public boolean onKeyPressed(int key) {
    return false;
  }
}
