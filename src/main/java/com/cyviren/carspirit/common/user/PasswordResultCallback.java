/*
 * Forwards the status of the register or password-change request to PasswordResultRunnable on the
 * UI thread of PasswordActivity.
 */
package com.cyviren.carspirit.common.user;

class PasswordResultCallback implements ResultCallback {
    final PasswordActivity activity;

    PasswordResultCallback(PasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int status) {
        activity.runOnUiThread(new PasswordResultRunnable(this, status));
    }
}
