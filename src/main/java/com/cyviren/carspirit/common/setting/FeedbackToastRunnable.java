/*
 * Shows the feedback upload outcome as a short toast on the feedback screen: result code 0 means
 * success and any other code means failure. FeedbackUploadCallback posts it through runOnUiThread.
 */
package com.cyviren.carspirit.common.setting;

import android.widget.Toast;

import com.cyviren.carspirit.common.StringResourceIds;

class FeedbackToastRunnable implements Runnable {
    final FeedbackUploadCallback owner;
    final int resultCode;

    FeedbackToastRunnable(FeedbackUploadCallback owner, int result) {
        this.owner = owner;
        this.resultCode = result;
    }

    @Override
    public void run() {
        if (resultCode != 0) {
            Toast.makeText(owner.owner.activity, StringResourceIds.submit_failed, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(owner.owner.activity, StringResourceIds.submit_successed, Toast.LENGTH_SHORT).show();
        }
    }
}
