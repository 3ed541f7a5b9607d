package com.cyviren.carspirit.common.user;

import android.view.View;

class VerifySmsListener implements View.OnClickListener
{
    final SmsVerifyActivity activity;

    VerifySmsListener(SmsVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The resend button sends the verification sms again and restarts the countdown.
        activity.requestVerifySms();
    }
}
