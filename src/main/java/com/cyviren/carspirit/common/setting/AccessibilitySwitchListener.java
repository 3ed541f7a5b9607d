/*
 * Flips the read-enabled flag of the device action with id 100012 on each click and shows the new
 * state on the given check icon.
 */
package com.cyviren.carspirit.common.setting;

import android.view.View;
import android.widget.ImageView;

import com.cyviren.carspirit.common.DrawableResources;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.a.sms.SmsReaderAction;

/**
 * Listener for enabling/disabling SMS reading.
 */
class AccessibilitySwitchListener implements View.OnClickListener {
    final NotificationReaderSettingActivity activity;
    final ImageView icon;

    AccessibilitySwitchListener(NotificationReaderSettingActivity activity, ImageView icon) {
        this.activity = activity;
        this.icon = icon;
    }

    @Override
    public void onClick(View v) {
        // The action is looked up again on every click and cast to SmsReaderAction, so the id must
        // map to an action of that type.
        SmsReaderAction sms = (SmsReaderAction) ServiceLocator.getDevice().getAction(100012);
        
        boolean check = !sms.isReadEnabled();
        sms.setReadEnabled(check);
        if (check) {
            icon.setImageResource(DrawableResources.btn_check);
        } else {
            icon.setImageResource(DrawableResources.btn_uncheck);
        }
    }
}
