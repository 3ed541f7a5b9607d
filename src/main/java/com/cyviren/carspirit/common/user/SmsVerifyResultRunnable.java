/*
 * Shows the state view after a 200 reply to the verification SMS request; any other status shows
 * the failure toast and focuses the code field.
 */
package com.cyviren.carspirit.common.user;

import android.view.View;

import com.cyviren.carspirit.common.StringResourceIds;

class SmsVerifyResultRunnable implements Runnable {
    final SmsVerifyCallback parent;
    final int result;

    SmsVerifyResultRunnable(SmsVerifyCallback parent, int result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public void run()
    {
        if (result == 200) {
            parent.activity.stateView.setVisibility(View.VISIBLE);
        } else {
            parent.activity.showToastAndFocus(StringResourceIds.get_verification_sms_failed,
                    parent.activity.codeInput);
        }
    }
}
