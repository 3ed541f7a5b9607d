package com.cyviren.vdrivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.provider.ContactsContract;
import android.widget.TextView;

import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.setting.NotificationReaderSettingActivity;
import com.iflytek.tts.TtsService.Tts;
import com.velmevia.youkong.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * SMS intake while the remote is connected, read-aloud through the spoken notification queue, one
 * notification at a time, and the reader's switch in the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsTest
{
	@Test
	public void receivedSmsAreStoredAndSpokenOneByOneWhenTheReaderIsOnAndOnlyStoredWhenItIsOff() throws Exception
	{
		Host.loginToHome();
		Phone.startServices();
		// while the remote is away, SMS are left to the phone
		Phone.receiveSms("+8613912345678", "在吗");
		Phone.run(4000);
		assertEquals(-1, Phone.stored("+8613912345678", "在吗"));
		Phone.connectRemote();
		Tts.clearSpokenTexts();

		Phone.receiveSms("+8613912345678", "到了吗");
		Phone.run(4000);
		// the titled notification is spoken and shown; the next one waits for it
		assertEquals(Arrays.asList("New message from +8613912345678"), Tts.getSpokenTexts());
		// a saved contact's message is titled with the name and marked read in the phone's inbox by its number
		PhoneSide.addContact("李娜", "+8613800000001", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
		Phone.receiveSms("+8613800000001", "开会");
		Phone.run(4000);
		assertEquals(Arrays.asList("New message from +8613912345678"), Tts.getSpokenTexts());
		tapDialog("New message from +8613912345678");
		assertEquals(Arrays.asList("New message from +8613912345678", "到了吗", "New message from 李娜"),
				Tts.getSpokenTexts());
		tapDialog("New message from 李娜");
		assertEquals("开会", Tts.getSpokenTexts().get(3));
		assertEquals(1, Phone.smsRead("+8613800000001", "开会"));
		assertEquals(1, Phone.smsRead("+8613912345678", "到了吗"));
		assertEquals(1, Phone.stored("+8613912345678", "到了吗"));

		// the SMS reader switched off in the settings: stored unread, not spoken
		Host.launch(NotificationReaderSettingActivity.class).findViewById(ViewIds.layout_setting_enable_read_sms).performClick();
		Tts.clearSpokenTexts();
		Phone.receiveSms("+8613912345678", "晚上见");
		Phone.run(4000);
		assertEquals(0, Phone.stored("+8613912345678", "晚上见"));
		assertEquals(0, Phone.smsRead("+8613912345678", "晚上见"));
		assertFalse(Tts.getSpokenTexts().toString(), Tts.getSpokenTexts().toString().contains("+8613912345678"));
	}

	/** The driver taps the message dialog that shows this title, which reads the message out. */
	private static void tapDialog(String title)
	{
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(title, ((TextView) dialog.findViewById(ViewIds.textview_dialog_title)).getText().toString());
		dialog.findViewById(ViewIds.linearlayout_dialog).performClick();
		Phone.run(500);
	}
}
