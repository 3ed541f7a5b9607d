/*
 * Runs on the UI thread with the status of a login request, closes the progress dialog, and either
 * opens MainActivity or reports the failure with a toast that focuses the matching view. It
 * reaches LoginActivity through the chain from LoginSubmitCallback to LoginSubmitListener.
 */
package com.cyviren.carspirit.common.user;

import android.content.Intent;

import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.vdrivo.MainActivity;

class LoginResultRunnable implements Runnable
{
    final LoginSubmitCallback parent;
    final int result;

    LoginResultRunnable(LoginSubmitCallback parent, int result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public void run() {
        // The dialog is dismissed first, so it closes on every outcome.
        parent.parent.activity.dismissProgressDialog();
        if (result == 200) {
            Intent intent = new Intent(parent.parent.activity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            parent.parent.activity.startActivity(intent);
            parent.parent.activity.sendCompleteRegisterBroadcast();
        } else if (result == 400) {
            parent.parent.activity.showToastAndFocus(StringResourceIds.invalid_user,
                    parent.parent.activity.phoneInput);
        } else if (result == 402) {
            parent.parent.activity.showToastAndFocus(StringResourceIds.invalid_password,
                    parent.parent.activity.passwordInput);
        } else {
            parent.parent.activity.showToastAndFocus(StringResourceIds.login_failed,
                    parent.parent.activity.loginButton);
        }
    }
}
