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
        // The verify button only registers the completion receiver. No request is sent here.
        activity.registerCompleteReceiver();
    }
}
