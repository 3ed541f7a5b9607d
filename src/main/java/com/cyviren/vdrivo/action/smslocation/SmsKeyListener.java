/*
 * Hands each key id to the owner's navigator, returning its result; navigator is null before the
 * action's first init.
 */
package com.cyviren.vdrivo.action.smslocation;

import com.cyviren.core.device.KeyListener;

class SmsKeyListener implements KeyListener {

    final SmsLocationAction owner;

    SmsKeyListener(SmsLocationAction owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKeyPressed(int keyId) {
        return owner.navigator.handleCommand(keyId);
    }
}
