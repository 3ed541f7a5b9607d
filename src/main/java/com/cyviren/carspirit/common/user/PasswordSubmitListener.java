/*
 * Checks the new password on PasswordActivity and submits it through AccountService, calling
 * register or changePassword according to the is_register extra of the activity's intent. Both
 * calls carry the activity's phone number, verify code and resultCallback, so the reply goes to
 * whatever callback the activity holds.
 */
package com.cyviren.carspirit.common.user;

import android.content.Intent;
import android.view.View;

import com.cyviren.carspirit.common.CarSpiritApplication;
import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.utils.VLog;

class PasswordSubmitListener implements View.OnClickListener
{
    final PasswordActivity activity;

    PasswordSubmitListener(PasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
        String password = activity.passwordInput.getText().toString().trim();
        String repeatPassword = activity.repeatPasswordInput.getText().toString().trim();
        // The length is checked after trimming, so a five-character password padded with spaces is
        // still rejected; the mismatch check runs only once the length passes.
        if (password.length() < 6) {
            activity.showToastAndFocus(StringResourceIds.password_is_too_short,
                    activity.passwordInput);
        } else if (!password.equals(repeatPassword)) {
            activity.showToastAndFocus(StringResourceIds.password_mismatch_message,
                    activity.repeatPasswordInput);
        } else {
            VLog.debug("TEST", "phone number: " + activity.phoneNumber);
            activity.showProgressDialog();
            AccountService manager = ((CarSpiritApplication) activity.getApplication()).getSharedState();
            Intent intent = activity.getIntent();
            // A missing extra defaults to false, which leads to changePassword.
            if (intent.getBooleanExtra("is_register", false)) {
                manager.register(activity.phoneNumber, password, activity.verifyCode, activity.resultCallback);
            } else {
                manager.changePassword(activity.phoneNumber, password, activity.verifyCode, activity.resultCallback);
            }
        }
    }
}
