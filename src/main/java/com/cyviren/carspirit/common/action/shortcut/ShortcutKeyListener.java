/*
 * Forwards key presses to the key listener of the slot action that is currently selected, logging
 * that action first. With no current action the key is reported as unhandled.
 */
package com.cyviren.carspirit.common.action.shortcut;

import com.cyviren.core.device.KeyListener;
import com.cyviren.utils.VLog;

class ShortcutKeyListener implements KeyListener {
    final ShortcutSlotAction owner;

    ShortcutKeyListener(ShortcutSlotAction owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKeyPressed(int keyCode) {
        VLog.debug("TEST", "current action: " + String.valueOf(owner.currentAction));
        return owner.currentAction != null
                ? owner.currentAction.getKeyPressedListener().onKeyPressed(keyCode)
                : false;
    }

}
