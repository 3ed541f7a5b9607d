/*
 * Handles the login button by reading and trimming the phone and password fields. A bad phone
 * number or an empty password gets a toast; otherwise the login starts through the application's
 * AccountService, with a LoginSubmitCallback to carry the status back.
 */
package com.cyviren.carspirit.common.user;

import android.view.View;
import android.widget.Toast;

import com.cyviren.carspirit.common.CarSpiritApplication;
import com.cyviren.carspirit.common.StringResourceIds;

class LoginSubmitListener implements View.OnClickListener
{
    final LoginActivity activity;

    LoginSubmitListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.hideKeyboard();
        String phoneNumber = activity.phoneInput.getText().toString().trim();
        String password = activity.passwordInput.getText().toString().trim();
        if ((!activity.isValidPhone(phoneNumber)) || (password.isEmpty())) {
            Toast.makeText(activity, activity.getString(StringResourceIds.invalid_login_info),
                    Toast.LENGTH_SHORT).show();
        } else {
            // LoginResultRunnable dismisses the progress dialog shown here once the status
            // arrives.
            activity.showProgressDialog();
            ((CarSpiritApplication)activity.getApplication()).getSharedState().login
                    (phoneNumber, password, new LoginSubmitCallback(this));
        }
    }
}
