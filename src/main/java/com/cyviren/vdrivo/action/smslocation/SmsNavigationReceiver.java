package com.cyviren.vdrivo.action.smslocation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives com.cyviren.sms.action_sms_navigation and runs the action with the broadcast address
 * as its search query.
 */
class SmsNavigationReceiver extends BroadcastReceiver {

    final SmsLocationAction owner;

    SmsNavigationReceiver(SmsLocationAction owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        owner.pendingQuery = intent.getStringExtra("address");
        owner.run();
    }
}
