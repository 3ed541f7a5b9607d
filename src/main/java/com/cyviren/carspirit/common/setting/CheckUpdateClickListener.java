/*
 * Starts an update check from the about screen. It shows a progress dialog and stores it on the
 * activity so later callbacks can dismiss it, then posts CheckUpdateDelayRunnable to the main
 * looper one second later.
 */
package com.cyviren.carspirit.common.setting;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import com.cyviren.carspirit.common.StringResourceIds;

class CheckUpdateClickListener implements View.OnClickListener {

    final AboutActivity activity;

    CheckUpdateClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage(activity
                .getString(StringResourceIds.progress_dialog_check_update));
        // The back key cannot close it; UpdateCheckCallback dismisses it.
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();

        new Handler(activity.getMainLooper()).postDelayed(new CheckUpdateDelayRunnable(this), 1000);
    }
}
