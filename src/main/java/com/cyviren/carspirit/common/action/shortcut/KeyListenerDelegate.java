/*
 * Sends key presses to the pending action's own key listener while one is set, and to the search
 * manager otherwise. It returns whichever handler's result.
 */
package com.cyviren.carspirit.common.action.shortcut;

import com.cyviren.core.device.KeyListener;

class KeyListenerDelegate implements KeyListener {
    final ShortcutAction owner;

    KeyListenerDelegate(ShortcutAction owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKeyPressed(int keyCode) {
        return owner.pendingAction != null
                ? owner.pendingAction.getKeyPressedListener().onKeyPressed(keyCode)
                : owner.searchManager.handleCommand(keyCode);
    }

}
