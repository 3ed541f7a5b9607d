/*
 * Receives the upload result, posts the outcome toast to the UI thread, deletes the uploaded
 * archive if it is still there, and dismisses the progress dialog opened by
 * FeedbackSubmitListener.
 */
package com.cyviren.carspirit.common.setting;

import android.app.ProgressDialog;

import com.cyviren.vdrivo.UploadCallback;

import java.io.File;

class FeedbackUploadCallback implements UploadCallback {
    final FeedbackSubmitListener owner;
    final File file;
    final ProgressDialog dialog;

    FeedbackUploadCallback(FeedbackSubmitListener owner, File file, ProgressDialog dialog) {
        this.owner = owner;
        this.file = file;
        this.dialog = dialog;
    }

    @Override
    public void onResult(int result) {
        owner.activity.runOnUiThread(new FeedbackToastRunnable(this, result));

        if (file.exists()) {
            file.delete();
        }

        dialog.dismiss();
    }
}
