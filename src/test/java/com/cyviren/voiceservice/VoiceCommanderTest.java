package com.cyviren.voiceservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.action.shortcut.VoiceCommanderActivity;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.a.search.VoiceCommanderAction;
import com.iflytek.cloud.SpeechUnderstander;
import com.iflytek.tts.TtsService.Tts;
import com.velmevia.youkong.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue E: the voice commander, as the service built it. */
@RunWith(RobolectricTestRunner.class)
public class VoiceCommanderTest
{
	@Test
	public void callingAStoredContactByNameDialsItsNumber() throws Exception
	{
		Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
		ContentValues contact = new ContentValues();
		contact.put(Phone.DISPLAY_NAME, "张伟");
		contact.put(Phone.NUMBER, "13912345678");
		contact.put(Phone.TYPE, Phone.TYPE_MOBILE);
		Host.app().getContentResolver().insert(Phone.CONTENT_URI, contact);

		Host.loginToHome();
		VoiceCommanderAction action = (VoiceCommanderAction) ServiceLocator.getDevice().getAction(1000020);
		action.run();
		VoiceCommanderActivity screen = Host.waitFor(VoiceCommanderActivity.class, 3000);

		SpeechUnderstander.setNextUtterance("打电话给张伟");
		screen.findViewById(ViewIds.recordButton).performClick();
		Host.run(4000);
		System.out.println(Host.texts(screen));
		System.out.println(Tts.getSpokenTexts());
		screen.findViewById(ViewIds.list);
		Intent call = null;
		Intent next;
		while ((next = shadowOf(Host.app()).getNextStartedActivity()) != null) {
			if (Intent.ACTION_CALL.equals(next.getAction()))
				call = next;
		}
		assertEquals("tel:13912345678", String.valueOf(call == null ? null : call.getData()));
	}
}
