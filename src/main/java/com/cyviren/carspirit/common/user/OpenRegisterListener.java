/*
 * Opens InputPhoneActivity with is_register set to true; PhoneSubmitResultRunnable passes the flag
 * on, and PasswordSubmitListener reads it to call register instead of changePassword.
 */
package com.cyviren.carspirit.common.user;

import android.content.Intent;
import android.view.View;

class OpenRegisterListener implements View.OnClickListener
{
    final LoginActivity activity;

    OpenRegisterListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, InputPhoneActivity.class);
        intent.putExtra("is_register", true);
        activity.startActivity(intent);
    }
}
