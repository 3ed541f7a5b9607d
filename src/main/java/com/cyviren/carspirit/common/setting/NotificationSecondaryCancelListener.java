package com.cyviren.carspirit.common.setting;

import android.content.DialogInterface;

import com.cyviren.carspirit.common.DrawableResources;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.smsreader.SmsReaderAction;

/**
 * Listener for clicking CANCEL button on the alert dialog.
 */
class NotificationSecondaryCancelListener implements DialogInterface.OnClickListener {
    final NotificationReaderSettingActivity activity;

    NotificationSecondaryCancelListener(NotificationReaderSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The service stays off, so the filter goes off with the icon, as on the screen's refresh.
        activity.qqCheck.setImageResource(DrawableResources.btn_uncheck);
        ((SmsReaderAction) ServiceLocator.getDevice().getAction(1000018)).setFilter("com.tencent.mobileqq", false);
    }
}
