/*
 * Flips the saved notification filter for its package key on the action with id 1000018 and shows
 * the new state on the row icon. When the filter turns on while the activity reports its
 * accessibility service off, it calls promptEnableNotificationService.
 */
package com.cyviren.carspirit.common.setting;

import android.view.View;
import android.widget.ImageView;

import com.cyviren.carspirit.common.DrawableResources;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.smsreader.SmsReaderAction;

/**
 * A listener for enabling WeChat notification service.
 */
class WeChatNotificationToggleListener implements View.OnClickListener {
    final NotificationReaderSettingActivity activity;
    final ImageView icon;
    
    WeChatNotificationToggleListener(NotificationReaderSettingActivity activity,
            ImageView wechatCheck) {
        this.activity = activity;
        this.icon = wechatCheck;
    }

    @Override
    public void onClick(View v) {
        SmsReaderAction sms = (SmsReaderAction) ServiceLocator.getDevice()
                .getAction(1000018);
        
        // The current state is read from the action, not from the icon, so each click works from
        // the stored filter.
        boolean check = !sms.isFilterEnabled("com.tencent.mm");
        sms.saveFilter("com.tencent.mm", check);
        
        if (check) {
            icon.setImageResource(DrawableResources.btn_check);
            // Turning the filter off never prompts.
            if (!activity.isAccessibilityServiceEnabled()) {
                activity.promptEnableNotificationService();
            }
        } else {
            icon.setImageResource(DrawableResources.btn_uncheck);
        }
    }
}
