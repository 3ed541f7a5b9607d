/*
 * Cancel button listener; the controller then dismisses the dialog, stops speech and tells its
 * listener.
 */
package com.cyviren.vdrivo.notification;

import android.content.DialogInterface;

class SmsCancelListener implements DialogInterface.OnClickListener {
    final SmsDialogController controller;

    SmsCancelListener(SmsDialogController smsDialogController) {
        controller = smsDialogController;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        controller.cancel();
    }
}
