/*
 * Forwards each key code to the search controller of the owning voice commander action and returns
 * whether that controller handled it.
 */
package com.cyviren.vdrivo.a.search;

import com.cyviren.core.device.KeyListener;

class KeyPressListener implements KeyListener {

    final VoiceCommanderAction action;
    
    KeyPressListener(VoiceCommanderAction action) {
        this.action = action;
    }
    
    @Override
    public boolean onKeyPressed(int keyCode) {
        return action.getSearchController().handleCommand(keyCode);
    }
}
