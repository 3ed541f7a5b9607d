/*
 * Ticks the resend countdown of SmsVerifyActivity down by one per run; at zero or below, it
 * restores the resend label and enables the resend button again.
 */
package com.cyviren.carspirit.common.user;

import com.cyviren.carspirit.common.StringResourceIds;

class CountdownRunnable implements Runnable {
    final SmsVerifyActivity activity;

    CountdownRunnable(SmsVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countdown--;
        if (activity.countdown <= 0) {
            activity.resendButton.setText(StringResourceIds.resend);
            activity.resendButton.setEnabled(true);
        } else {
            activity.updateResendCountdown();
        }
    }
}
