package com.cyviren.carspirit.common.user;

import android.content.Intent;

import com.cyviren.carspirit.common.StringResourceIds;

class PhoneSubmitResultRunnable implements Runnable
{
    final PhoneSubmitCallback parent;
    final int result;

    PhoneSubmitResultRunnable(PhoneSubmitCallback parent, int result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public void run() {
        // The dialog is dismissed first, so it closes on every path.
        parent.listener.activity.dismissProgressDialog();
        Intent intent = parent.listener.activity.getIntent();
        boolean isRegister = intent.getBooleanExtra("is_register", false);
        // Registration goes on only when the status is 0, and a password reset when it is 0 or
        // positive (the check reports 0 for every number; the server refuses an unknown account).
        // Any other value keeps the user here with a toast.
        if (((result == 0) && isRegister) || ((result >= 0) && (!isRegister))) {
            // SmsVerifyActivity reads the mode and the number from these extras.
            Intent next = new Intent(parent.listener.activity, SmsVerifyActivity.class);
            next.putExtra("is_register", isRegister);
            next.putExtra("phone_number", parent.phone);
            parent.listener.activity.startActivity(next);
        } else {
            if (isRegister)
                parent.listener.activity.showToastAndFocus(StringResourceIds.duplicate_user_name, parent.listener.activity.phoneInput);
            else
                parent.listener.activity.showToastAndFocus(StringResourceIds.invalid_user, parent.listener.activity.phoneInput);
        }
    }
}
