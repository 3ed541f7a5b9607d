/*
 * Decline button of the update prompt. It only dismisses the prompt, so startDownload is never
 * reached on this path.
 */
package com.cyviren.carspirit.common.ui;

import android.content.DialogInterface;

class CancelUpdateClickListener implements DialogInterface.OnClickListener
{
    final UpdateDialog dialog;
    
    CancelUpdateClickListener(UpdateDialog paramUpdateDialog)
    {
        this.dialog = paramUpdateDialog;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        paramDialogInterface.dismiss();
    }
}
