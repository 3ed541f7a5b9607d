package com.cyviren.carspirit.common.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes its account page when the 'complete register' broadcast arrives
 */
class CompleteRegisterReceiver extends BroadcastReceiver {

    final BaseAccountActivity activity;

    CompleteRegisterReceiver(BaseAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
