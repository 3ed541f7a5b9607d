/*
 * Opens InputPhoneActivity with is_register set to false, the flow that PasswordSubmitListener
 * later finishes with changePassword rather than register.
 */
package com.cyviren.carspirit.common.user;

import android.content.Intent;
import android.view.View;

class OpenLoginListener implements View.OnClickListener
{
    final LoginActivity activity;

    OpenLoginListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, InputPhoneActivity.class);
        intent.putExtra("is_register", false);
        activity.startActivity(intent);
    }
}
