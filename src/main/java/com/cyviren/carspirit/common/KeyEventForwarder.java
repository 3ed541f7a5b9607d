/*
 * Turns a list-index selection into a key press: onSelect ignores the index, switches through the
 * controller's action controller, then hands a fixed key code to one registered action's listener.
 */
package com.cyviren.carspirit.common;

import com.cyviren.vdrivo.action.IndexListener;

class KeyEventForwarder implements IndexListener {
    final KeyEventController controller;

    KeyEventForwarder(KeyEventController controller) {
        this.controller = controller;
    }

    @Override
    public void onSelect(int index) {
        // stop the current action, then forward key 1015 to action 150001
        controller.actionController.doSwitch();
        controller.actionRegistry.getAction(
                150001).getKeyPressedListener()
                .onKeyPressed(1015);
    }
}
