/*
 * Handles the confirm button of the notification service prompt. It saves the filter for this
 * listener's package key as enabled, then opens the system accessibility settings so the user can
 * turn the service on. If no activity handles that settings intent, the error is logged instead of
 * crashing.
 */
package com.cyviren.carspirit.common.setting;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import com.cyviren.utils.VLog;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.smsreader.SmsReaderAction;

/**
 * Listener for clicking OK button on the notification prompt dialog. Enables the
 * QQ filter and opens the system accessibility settings.
 */
class QqSettingsOpenListener implements DialogInterface.OnClickListener {

    final NotificationReaderSettingActivity activity;

    QqSettingsOpenListener(NotificationReaderSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        try {
            SmsReaderAction sms = (SmsReaderAction) ServiceLocator.getDevice()
                    .getAction(1000018);
            // A missing action only skips the filter save; the settings screen still opens.
            if (sms != null) {
                sms.saveFilter("com.tencent.mobileqq", true);
            }

            Intent accessibilitySett = new Intent();
            // A device with no handler for this intent throws ActivityNotFoundException from
            // startActivity, which is caught below.
            accessibilitySett.setAction(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            activity.startActivity(accessibilitySett);
        } catch (ActivityNotFoundException e) {
            VLog.error("NotificationReaderSettingActivity", Log.getStackTraceString(e));
        }
    }
}
