package com.cyviren.carspirit.common.setting;

import android.content.DialogInterface;

import com.cyviren.carspirit.common.DrawableResources;

/**
 * Listener for clicking CANCEL button on the alert dialog.
 */
class NotificationCancelListener implements DialogInterface.OnClickListener {
    final NotificationReaderSettingActivity activity;
    
    NotificationCancelListener(NotificationReaderSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Resets only the check icon; this listener never changes the saved filter.
        activity.wechatCheck.setImageResource(DrawableResources.btn_uncheck);
    }
}
