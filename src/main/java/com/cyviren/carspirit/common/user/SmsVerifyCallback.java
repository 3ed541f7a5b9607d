/*
 * Forwards the status of the verification SMS request to SmsVerifyResultRunnable on the activity's
 * UI thread.
 */
package com.cyviren.carspirit.common.user;

class SmsVerifyCallback implements ResultCallback {
    final SmsVerifyActivity activity;

    SmsVerifyCallback(SmsVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int status) {
        activity.runOnUiThread(new SmsVerifyResultRunnable(this, status));
    }
}
