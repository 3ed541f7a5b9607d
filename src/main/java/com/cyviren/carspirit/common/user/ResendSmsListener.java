/*
 * On a click, hides the keyboard and asks SmsVerifyActivity to move on to the password page.
 */
package com.cyviren.carspirit.common.user;

import android.view.View;

class ResendSmsListener implements View.OnClickListener
{
    final SmsVerifyActivity activity;

    ResendSmsListener(SmsVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.hideKeyboard();
        activity.goToPasswordPage();
    }
}
