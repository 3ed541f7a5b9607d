/*
 * Passes download task events on to the progress dialog. It changes the dialog only while the
 * dialog is showing, so events that arrive after a dismissal are dropped.
 */
package com.cyviren.carspirit.common.ui;

import android.app.ProgressDialog;

import com.cyviren.vdrivo.utility.DownloadListener;

class DownloadProgressListener implements DownloadListener
{
    final ProgressDialog progressDialog;
    final DownloadProgressController controller;

    DownloadProgressListener(DownloadProgressController paramDownloadProgressController, ProgressDialog paramProgressDialog)
    {
        this.controller = paramDownloadProgressController;
        this.progressDialog = paramProgressDialog;
    }

    @Override
    public void onProgress(int currentSize)
    {
        if (this.progressDialog.isShowing())
            this.progressDialog.setProgress(currentSize);
    }

    /**
     * Nothing to do here, because the Cancel button already dismisses the dialog itself.
     */
    @Override
    public void onCancelled()
    {
    }

    /**
     * Dismissing the dialog here triggers DownloadDismissListener, which reports that the download
     * finished.
     */
    @Override
    public void onDownloadEnded()
    {
        if (this.progressDialog.isShowing())
            this.progressDialog.dismiss();
    }
}
