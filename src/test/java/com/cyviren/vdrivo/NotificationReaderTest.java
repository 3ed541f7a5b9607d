/*
 * Turns notification reading on for one app through the reader's settings, then feeds
 * accessibility events straight into NotificationReaderService. With accessibility off, the first
 * click raises a prompt, and cancelling it leaves the switch off. Once the secure settings list
 * this service as enabled, the second click turns the switch on. An event from a package left off
 * is not spoken. One from com.tencent.mm opens a dialog, and clicking the dialog speaks its title,
 * then the message.
 */
package com.cyviren.vdrivo;

import static org.junit.Assert.assertEquals;

import android.accessibilityservice.IAccessibilityServiceClient;
import android.accessibilityservice.IAccessibilityServiceConnection;
import android.app.Dialog;
import android.app.Notification;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.setting.NotificationReaderSettingActivity;
import com.cyviren.vdrivo.utility.NotificationReaderService;
import com.iflytek.tts.TtsService.Tts;
import com.velmevia.youkong.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The notification reader speaks the notifications of the apps switched on in its settings. */
@RunWith(RobolectricTestRunner.class)
public class NotificationReaderTest
{
	@Test
	public void aWeChatNotificationIsSpokenAndOneOfAnAppLeftOffIsNot() throws Exception
	{
		Host.loginToHome();
		// with the accessibility service off, turning WeChat on asks to enable it; cancel leaves WeChat off
		NotificationReaderSettingActivity settings = Host.launch(NotificationReaderSettingActivity.class);
		settings.findViewById(ViewIds.layout_setting_enable_read_wechat).performClick();
		// The negative button cancels the prompt without enabling anything.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Host.run(100);
		// the user enables the app's accessibility service in the system settings, then WeChat in the reader's
		ContentResolver resolver = Host.app().getContentResolver();
		// Both settings are written: the global flag, and the service listed as package/class as
		// the platform lists enabled services.
		Settings.Secure.putInt(resolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1);
		Settings.Secure.putString(resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
				Host.app().getPackageName() + "/" + NotificationReaderService.class.getName());
		settings.findViewById(ViewIds.layout_setting_enable_read_wechat).performClick();

		// the system binds and connects the accessibility service
		NotificationReaderService reader = Robolectric.buildService(NotificationReaderService.class).create().get();
		// onBind returns the accessibility client binder. Calling init with a default connection
		// and id 1 connects the service as the system would.
		IAccessibilityServiceClient.Stub.asInterface(reader.onBind(new Intent()))
				.init(new IAccessibilityServiceConnection.Default(), 1, null);
		Host.run(200);
		// Clears earlier speech, so the counts and indexes below cover only these two events.
		Tts.clearSpokenTexts();

		reader.onAccessibilityEvent(notification("com.tencent.mobileqq", "Bob: 开会了"));
		Host.run(500);
		// The package left off in the settings produces no speech at all.
		assertEquals(0, Tts.getSpokenTexts().size());

		reader.onAccessibilityEvent(notification("com.tencent.mm", "Anna: 到了吗"));
		Host.run(500);
		String title = Host.app().getString(StringResourceIds.tts_incoming_wechat_message);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(title, ((TextView) dialog.findViewById(ViewIds.textview_dialog_title)).getText().toString());
		// Nothing is spoken until the dialog body is clicked.
		dialog.findViewById(ViewIds.linearlayout_dialog).performClick();
		Host.run(500);
		assertEquals(title, Tts.getSpokenTexts().get(0));
		// The text is split at the colon. The sender comes first, then the speak string, then the
		// rest, which keeps its leading space.
		assertEquals("Anna" + Host.app().getString(StringResourceIds.speak) + " 到了吗", Tts.getSpokenTexts().get(1));
	}

	/** A notification posted by an app, as the accessibility framework reports it. */
	private static AccessibilityEvent notification(String packageName, String text)
	{
		// Carries the package, a Notification built with the text, and the text itself, so the
		// reader can read it from any of these.
		AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);
		event.setPackageName(packageName);
		event.setParcelableData(new Notification.Builder(Host.app()).setContentText(text).setTicker(text).build());
		event.getText().add(text);
		return event;
	}
}
