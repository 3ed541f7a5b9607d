/*
 * Ok button listener; the controller then dismisses the dialog, stops speech and tells its
 * listener.
 */
package com.cyviren.vdrivo.notification;

import android.content.DialogInterface;

class SmsConfirmListener implements DialogInterface.OnClickListener {
    final SmsDialogController controller;

    SmsConfirmListener(SmsDialogController smsDialogController) {
        controller = smsDialogController;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        controller.confirm();
    }
}
