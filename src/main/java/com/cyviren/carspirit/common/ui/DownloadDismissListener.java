/*
 * Runs each time the download progress dialog closes, whether through Cancel or because the
 * download ended.
 */
package com.cyviren.carspirit.common.ui;

import android.content.DialogInterface;

import com.cyviren.vdrivo.utility.AppDownload;

class DownloadDismissListener implements DialogInterface.OnDismissListener
{
    final AppDownload task;

    final DownloadProgressController controller;

    DownloadDismissListener(DownloadProgressController paramDownloadProgressController, AppDownload paramAppDownload)
    {
        this.controller = paramDownloadProgressController;
        this.task = paramAppDownload;
    }

    @Override
    public void onDismiss(DialogInterface paramDialogInterface)
    {
        // The task's listener is detached first so that later progress callbacks no longer reach
        // the closed dialog.
        this.task.setListener(null);
        // The callback is cleared after it is used, so onDownloadFinished fires at most once per
        // callback that was set.
        if (this.controller.updateDialog.listener != null)
        {
            this.controller.updateDialog.listener.onDownloadFinished();
            this.controller.updateDialog.listener = null;
        }
    }
}
