/*
 * Accept button of the update prompt. It starts the download, which opens a separate progress
 * dialog, and then dismisses the prompt itself.
 */
package com.cyviren.carspirit.common.ui;

import android.content.DialogInterface;

class ConfirmUpdateClickListener implements DialogInterface.OnClickListener
{
    final UpdateDialog dialog;

    ConfirmUpdateClickListener(UpdateDialog paramUpdateDialog)
    {
        this.dialog = paramUpdateDialog;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        this.dialog.startDownload();
        paramDialogInterface.dismiss();
    }
}
