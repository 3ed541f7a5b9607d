/*
 * Forwards each key id to the owner's navigationHelper, read at press time so a rebuilt controller
 * is used, and returns its result.
 */
package com.cyviren.vdrivo.action.quicknavigation;

import com.cyviren.core.device.KeyListener;

class NavigationKeyListener implements KeyListener {

    final QuickNavigationAction owner;

    NavigationKeyListener(QuickNavigationAction owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKeyPressed(int keyId) {
        return owner.navigationHelper.handleCommand(keyId);
    }
}
