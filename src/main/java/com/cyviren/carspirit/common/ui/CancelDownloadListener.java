/*
 * Cancel button of the update progress dialog. It cancels the download task and then dismisses the
 * dialog. The dismissal runs DownloadDismissListener, which detaches the task's listener and
 * reports that the download finished.
 */
package com.cyviren.carspirit.common.ui;

import android.content.DialogInterface;

import com.cyviren.vdrivo.utility.AppDownload;

class CancelDownloadListener implements DialogInterface.OnClickListener
{
    final AppDownload task;

    final DownloadProgressController controller;

    CancelDownloadListener(DownloadProgressController paramDownloadProgressController, AppDownload paramAppDownload)
    {
        this.controller = paramDownloadProgressController;
        this.task = paramAppDownload;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        this.task.cancel();
        paramDialogInterface.dismiss();
    }
}
