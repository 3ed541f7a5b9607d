/*
 * Flips the saved notification filter for its package key on the action with id 1000018 and shows
 * the new state on the row icon. When the filter turns on while the activity reports its
 * accessibility service off, it calls promptEnableNotificationServiceReminder.
 */
package com.cyviren.carspirit.common.setting;

import android.view.View;
import android.widget.ImageView;

import com.cyviren.carspirit.common.DrawableResources;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.smsreader.SmsReaderAction;

/**
 * A listener for enabling QQ notification service.
 */
class QqNotificationToggleListener implements View.OnClickListener {
    final NotificationReaderSettingActivity activity;
    final ImageView icon;
    
    QqNotificationToggleListener(NotificationReaderSettingActivity activity,
            ImageView qqCheck) {
        this.activity = activity;
        this.icon = qqCheck;
    }

    @Override
    public void onClick(View v) {
        SmsReaderAction sms = (SmsReaderAction) ServiceLocator.getDevice()
                .getAction(1000018);
        
        // The current state is read from the action, not from the icon, so each click works from
        // the stored filter.
        boolean check = !sms.isFilterEnabled("com.tencent.mobileqq");
        sms.saveFilter("com.tencent.mobileqq", check);
        
        if (check) {
            icon.setImageResource(DrawableResources.btn_check);
            // Turning the filter off never prompts.
            if (!activity.isAccessibilityServiceEnabled()) {
                activity.promptEnableNotificationServiceReminder();
            }
        } else {
            icon.setImageResource(DrawableResources.btn_uncheck);
        }
    }
}
