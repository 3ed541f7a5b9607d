/*
 * Builds and shows the progress dialog for an update download and wires it to the task. Task
 * progress moves the bar, the Cancel button cancels the task, and the dismiss hook reports
 * completion. This must run before the task starts, so the listener is in place for the first
 * progress report.
 */
package com.cyviren.carspirit.common.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.vdrivo.utility.AppDownload;
import com.cyviren.vdrivo.utility.DownloadListener;

@SuppressLint("NewApi")
class DownloadProgressController
{
    final UpdateDialog updateDialog;
    
    DownloadProgressController(UpdateDialog updateDialog)
    {
        this.updateDialog = updateDialog;
    }
    
    public void showDownloadProgress(AppDownload download)
    {
        ProgressDialog dialog = new ProgressDialog(this.updateDialog.getContext());
        
        DownloadListener listener = new DownloadProgressListener(this, dialog);
        download.setListener(listener);
        
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // A null format hides the current/max numbers under the bar.
        dialog.setProgressNumberFormat(null);
        dialog.setMessage(this.updateDialog.getContext().getString(StringResourceIds.title_install_progress_dialog_message));
        // Because the dialog is not cancelable, Back and outside taps cannot close it. Only Cancel
        // or the end of the download closes it.
        dialog.setCancelable(false);
        
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, this.updateDialog.getContext().getString(StringResourceIds.cancel), new CancelDownloadListener(this, download));
        dialog.setOnDismissListener(new DownloadDismissListener(this, download));
        dialog.show();
        
        if (this.updateDialog.listener != null)
            this.updateDialog.listener.onDownloadStarted();
    }
    
}
