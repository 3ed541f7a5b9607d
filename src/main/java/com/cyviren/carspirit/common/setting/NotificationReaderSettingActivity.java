/*
 * Three toggle rows. The SMS reader row takes its state from device action 100012. The WeChat and
 * QQ rows show the per-package filters of device action 1000018. initView builds the rows and
 * attaches their click listeners. onResume re-reads the WeChat and QQ filters each time the screen
 * returns and forces them off when the notification accessibility service is not enabled in system
 * settings. The two prompt methods show a confirm dialog when action 1000018 reports accessibility
 * as disabled. Their ok buttons go to the WeChat or QQ settings listener.
 */
package com.cyviren.carspirit.common.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyviren.carspirit.common.DrawableResources;
import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.ui.BaseActionBarActivity;
import com.cyviren.utils.VLog;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.a.sms.SmsReaderAction;
import com.cyviren.vdrivo.utility.NotificationReaderService;

/**
 * Settings for the SMS, WeChat and QQ notification readers.
 */
public class NotificationReaderSettingActivity extends BaseActionBarActivity {

	/**
	 * Filled in initView and read by the refresh methods in onResume. onResume runs after
	 * onCreate, so both are set by then.
	 */
	ImageView wechatCheck = null;
	ImageView qqCheck = null;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set fixed orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(LayoutIds.activity_setting_notification_reader);

        // Init UI components
        initView();
    }

	@Override
	protected void onResume() {
		super.onResume();

        // Refresh states
		refreshWechatState();
		// Only the WeChat and QQ rows are refreshed here. The SMS row's icon is set once in
		// initView.
		refreshQqState();
	}

	@Override
    protected void initView() {
        super.initView();


        setupActionBarText(StringResourceIds.setting_enable_notification_reader_title);

        // Setup each item UI view
        setupSmsReaderItem();
        setupWechatReaderItem();
        setupQqReaderItem();
    }

    private void setupSmsReaderItem() {

        View smsReaderItem = findViewById(ViewIds.layout_setting_enable_read_sms);
        final ImageView smsAction = (ImageView) smsReaderItem.findViewById(ViewIds.imageview_setting_action);

        // The SMS row's toggle is handled by AccessibilitySwitchListener, which gets this row's
        // action icon.
        smsReaderItem.setOnClickListener(
        		new AccessibilitySwitchListener(this, smsAction));

        ImageView smsIcon = (ImageView) smsReaderItem.findViewById(ViewIds.imageview_setting_icon);
        // The icon view is hidden and the info text shown, the same as in the other two rows.
        smsIcon.setVisibility(View.GONE);

        TextView smsTitle = (TextView) smsReaderItem.findViewById(ViewIds.textview_setting_title);
        smsTitle.setText(StringResourceIds.text_sms_reader);

        TextView smsInfo = (TextView) smsReaderItem.findViewById(ViewIds.textview_setting_info);
        smsInfo.setText(StringResourceIds.info_sms_reader);
        smsReaderItem.findViewById(ViewIds.textview_setting_info).setVisibility(View.VISIBLE);

        // The cast expects action 100012 to be the vdrivo.a.sms SmsReaderAction, a different type
        // from the one used for action 1000018. Its isReadEnabled sets the initial icon.
        SmsReaderAction action = (SmsReaderAction) ServiceLocator.getDevice()
                .getAction(100012);
        if (action.isReadEnabled()) {
            smsAction.setImageResource(DrawableResources.btn_check);
        } else {
            smsAction.setImageResource(DrawableResources.btn_uncheck);
        }
    }

    private void setupWechatReaderItem() {

        View weChatReaderItem = findViewById(ViewIds.layout_setting_enable_read_wechat);
        wechatCheck = (ImageView) weChatReaderItem.findViewById(ViewIds.imageview_setting_action);

        // Clicks go to WeChatNotificationToggleListener, which gets the same icon view that
        // refreshWechatState updates.
        weChatReaderItem.setOnClickListener(new WeChatNotificationToggleListener(this, wechatCheck));

        ImageView weChatIcon = (ImageView) weChatReaderItem.findViewById(ViewIds.imageview_setting_icon);
        weChatIcon.setVisibility(View.GONE);

        TextView weChatTitle = (TextView) weChatReaderItem.findViewById(ViewIds.textview_setting_title);
        weChatTitle.setText(StringResourceIds.text_wechat_reader);

        TextView weChatInfo = (TextView) weChatReaderItem.findViewById(ViewIds.textview_setting_info);
        weChatInfo.setText(StringResourceIds.info_wechat_reader);
        weChatReaderItem.findViewById(ViewIds.textview_setting_info).setVisibility(View.VISIBLE);
    }

    private void setupQqReaderItem() {

        View qqReaderItem = findViewById(ViewIds.layout_setting_enable_read_qq);
        qqCheck = (ImageView) qqReaderItem.findViewById(ViewIds.imageview_setting_action);

        // QqNotificationToggleListener gets qqCheck, the same view that refreshQqState updates.
        qqReaderItem.setOnClickListener(new QqNotificationToggleListener(this, qqCheck));

        ImageView weChatIcon = (ImageView) qqReaderItem.findViewById(ViewIds.imageview_setting_icon);
        weChatIcon.setVisibility(View.GONE);

        TextView weChatTitle = (TextView) qqReaderItem.findViewById(ViewIds.textview_setting_title);
        weChatTitle.setText(StringResourceIds.text_qq_reader);

        TextView weChatInfo = (TextView) qqReaderItem.findViewById(ViewIds.textview_setting_info);
        weChatInfo.setText(StringResourceIds.info_qq_reader);
        qqReaderItem.findViewById(ViewIds.textview_setting_info).setVisibility(View.VISIBLE);
    }

    private void refreshWechatState() {

        com.cyviren.vdrivo.smsreader.SmsReaderAction action = (com.cyviren.vdrivo.smsreader.SmsReaderAction) ServiceLocator.getDevice()
                .getAction(1000018);

        // The stored filter for the WeChat package is the starting value.
        boolean enabled = action.isFilterEnabled("com.tencent.mm");

        // Without the accessibility service the filter is written back as false, not just shown
        // unchecked. Example: a stored true with the service off becomes false, and the icon shows
        // unchecked.
        if (!isAccessibilityServiceEnabled()) {
            action.setFilter("com.tencent.mm", false);
            enabled = false;
        }

        if (enabled) {
            wechatCheck.setImageResource(DrawableResources.btn_check);
        } else {
            wechatCheck.setImageResource(DrawableResources.btn_uncheck);
        }
    }

    private void refreshQqState() {

        com.cyviren.vdrivo.smsreader.SmsReaderAction action = (com.cyviren.vdrivo.smsreader.SmsReaderAction) ServiceLocator.getDevice()
                .getAction(1000018);

        boolean enabled = action.isFilterEnabled("com.tencent.mobileqq");

        // Same rule as the WeChat row, applied to the QQ package filter.
        if (!isAccessibilityServiceEnabled()) {
            action.setFilter("com.tencent.mobileqq", false);
            enabled = false;
        }

        if (enabled) {
            qqCheck.setImageResource(DrawableResources.btn_check);
        } else {
            qqCheck.setImageResource(DrawableResources.btn_uncheck);
        }
    }

    final boolean isAccessibilityServiceEnabled() {

        int accessibilityEnabled = 0;

        try {
            // A missing ACCESSIBILITY_ENABLED entry is logged and treated as disabled.
            accessibilityEnabled = Settings.Secure.getInt(
                    getContentResolver(),
                    Settings.Secure.ACCESSIBILITY_ENABLED);
        } catch (Settings.SettingNotFoundException e) {
            VLog.error("NotificationReaderSettingActivity", Log.getStackTraceString(e));
            return false;
        }

        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
        // Only the value 1 counts as enabled. Any other value returns false without reading the
        // service list.
        if (accessibilityEnabled == 1) {

            String settingValue = Settings.Secure.getString(
                    getContentResolver(),
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);

            // A missing enabled-services entry means no service is on.
            if (settingValue == null) {
                return false;
            }

            splitter.setString(settingValue);

            while (splitter.hasNext()) {
                String accessibilityService = splitter.next();
                // Entries are component names separated by ':', so the check is whether an entry
                // contains the class's full name. Example:
                // "pkg/com.x.Other:pkg/com.cyviren.vdrivo.utility.NotificationReaderService"
                // matches on its second entry.
                if (accessibilityService.contains(NotificationReaderService.class.getName()))
                	return true;
            }

        } else {
        	return false;
        }
        // Reached when the list was read but no entry matched.
        return false;
    }

    final void promptEnableNotificationService() {

        // Unlike isAccessibilityServiceEnabled, this asks the reader action itself whether
        // accessibility is on.
        final com.cyviren.vdrivo.smsreader.SmsReaderAction readerAction = (com.cyviren.vdrivo.smsreader.SmsReaderAction) ServiceLocator
                .getDevice().getAction(1000018);

        // Without the action there is nothing to prompt for, so no dialog is shown.
        if (readerAction == null)
            return;

        if (!readerAction.isAccessibilityEnabled()) {
            AlertDialog dlg = new AlertDialog.Builder(this)
                    .setMessage(
                            StringResourceIds.dialog_enable_notification_service_confirm_title)
                    .create();

            // Cancel goes to NotificationCancelListener and ok to WeChatSettingsOpenListener. The
            // dialog is shown only while accessibility is off.
            dlg.setButton(DialogInterface.BUTTON_NEGATIVE,
                    getString(StringResourceIds.cancel), new NotificationCancelListener(this));

            dlg.setButton(DialogInterface.BUTTON_POSITIVE,
                    getString(StringResourceIds.ok), new WeChatSettingsOpenListener(this));
            dlg.show();
        }
    }
    
    final void promptEnableNotificationServiceReminder() {

        // Same check and message as promptEnableNotificationService, but the handlers are
        // NotificationSecondaryCancelListener and QqSettingsOpenListener.
        final com.cyviren.vdrivo.smsreader.SmsReaderAction readerAction = (com.cyviren.vdrivo.smsreader.SmsReaderAction) ServiceLocator
                .getDevice().getAction(1000018);

        if (readerAction == null)
            return;

        if (!readerAction.isAccessibilityEnabled()) {
            AlertDialog dlg = new AlertDialog.Builder(this)
                    .setMessage(
                            StringResourceIds.dialog_enable_notification_service_confirm_title)
                    .create();

            dlg.setButton(DialogInterface.BUTTON_NEGATIVE,
                    getString(StringResourceIds.cancel), new NotificationSecondaryCancelListener(this));

            dlg.setButton(DialogInterface.BUTTON_POSITIVE,
                    getString(StringResourceIds.ok), new QqSettingsOpenListener(this));
            dlg.show();
        }
    }
}
