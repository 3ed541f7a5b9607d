/*
 * Handles the register or password-change status on the UI thread. 200 opens MainActivity as a new
 * task and sends the completion broadcast, while each known failure code shows a toast and focuses
 * a view.
 */
package com.cyviren.carspirit.common.user;

import android.content.Intent;

import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.vdrivo.MainActivity;

class PasswordResultRunnable implements Runnable {
    final PasswordResultCallback parent;
    final int result;

    PasswordResultRunnable(PasswordResultCallback parent, int result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public void run() {
        parent.activity.dismissProgressDialog();
        if (result == 200) {
            Intent intent = new Intent(parent.activity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            parent.activity.startActivity(intent);
            parent.activity.sendCompleteRegisterBroadcast();
        } else if (result == 600) {
            parent.activity.showToastAndFocus(StringResourceIds.register_failed,
                    parent.activity.completeButton);
        } else if (result == 400) {
            parent.activity.showToastAndFocus(StringResourceIds.duplicate_user_name,
                    parent.activity.completeButton);
        } else if (result == 500) {
            parent.activity.showToastAndFocus(StringResourceIds.register_failed,
                    parent.activity.passwordInput);
        } else if ((result == 605) || (result == 401)) {
            parent.activity.showToastAndFocus(StringResourceIds.error_ssl,
                    parent.activity.completeButton);
        }
    }
}
