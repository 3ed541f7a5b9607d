/*
 * Negative button of the non-Wi-Fi download prompt. Its handler does no work, and the alert's own
 * button handling closes the prompt.
 */
package com.cyviren.carspirit.common.ui;

import android.content.DialogInterface;

class CancelDownloadClickListener implements DialogInterface.OnClickListener
{
    final DownloadClickListener owner;

    CancelDownloadClickListener(DownloadClickListener paramListener)
    {
        this.owner = paramListener;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
    }
}
