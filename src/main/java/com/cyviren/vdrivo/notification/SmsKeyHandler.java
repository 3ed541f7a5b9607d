/*
 * Lets hardware keys answer the SMS dialog; each key code is logged first.
 */
package com.cyviren.vdrivo.notification;

import com.cyviren.utils.VLog;
import com.cyviren.vdrivo.action.KeyHandler;

class SmsKeyHandler implements KeyHandler {
    final SmsDialogController controller;

    SmsKeyHandler(SmsDialogController smsDialogController) {
        controller = smsDialogController;
    }

    @Override
    public boolean handleKey(int i) {
        VLog.debug("TEST", "keycode: " + i);
        // Key code 1005 confirms; any other key cancels
        switch (i) {
            case 1005:
                controller.confirm();
                break;

            default:
                controller.cancel();
                break;
        }
        // Every key is reported as consumed, so none reaches other handlers while this one is
        // active.
        return true;
    }
}
