/*
 * Calls the owning LoadingDialogAction's cancel when the alert dialog is cancelled, the same step
 * the timeout takes.
 */
package com.cyviren.carspirit.common.dialog;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
    final LoadingDialogAction owner;

    DialogCancelListener(LoadingDialogAction owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        owner.cancel();
    }
}
