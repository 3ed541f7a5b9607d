/*
 * Drives voice dial from start to finish. Contacts are stored on the phone side, a shortcut key
 * opens the dial screen, and a preset utterance is recognised on a record tap. Keys then choose
 * among the matched contact's numbers and the dialled intent is checked, and finally a name with
 * no contact is tried on the same screen.
 */
package com.cyviren.vdrivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.action.shortcut.InstanceVoiceDialActionActivity;
import com.iflytek.asr.AsrService.AitalkUtterance;
import com.iflytek.tts.TtsService.Tts;
import com.velmevia.youkong.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** Voice dial (100000), started from the remote's shortcut key. */
@RunWith(RobolectricTestRunner.class)
public class VoiceDialTest
{
	@Test
	public void aSpokenNameWithTwoNumbersListsBothAndDialsTheChosenOne() throws Exception
	{
		// Two entries under one name with different types are expected to list as one contact with
		// 2 numbers, while 李娜 must not match.
		PhoneSide.addContact("张伟", "13912345678", Phone.TYPE_MOBILE);
		PhoneSide.addContact("张伟", "01062345678", Phone.TYPE_WORK);
		PhoneSide.addContact("李娜", "13800001111", Phone.TYPE_MOBILE);
		Host.loginToHome();

		// the third shortcut key holds voice dial
		ServiceLocator.getSmsHandler().dispatchKey(1007);
		InstanceVoiceDialActionActivity screen = Host.waitFor(InstanceVoiceDialActionActivity.class, 3000);
		AitalkUtterance.setNextUtterance("张伟");
		screen.findViewById(ViewIds.recordButton).performClick();
		// The test polls for at most 20000 ms and then asserts, so a timeout fails with the
		// screen's texts in the message.
		PhoneSide.until(() -> Host.texts(screen).contains("张伟"), 20000);
		assertTrue(Host.texts(screen).toString(), Host.texts(screen).contains("张伟"));

		ServiceLocator.getSmsHandler().dispatchKey(1005);
		Host.run(1000);
		List<String> texts = Host.texts(screen);
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Mobile:  \"13912345678\"", "Work:  \"01062345678\"")));
		assertTrue(Tts.getSpokenTexts().toString(), Tts.getSpokenTexts().contains("This contact has 2 numbers, please choose one"));

		// From the listed pair, two presses of 1002 followed by 1005 are expected to dial the
		// second entry, the work number.
		ServiceLocator.getSmsHandler().dispatchKey(1002);
		ServiceLocator.getSmsHandler().dispatchKey(1002);
		ServiceLocator.getSmsHandler().dispatchKey(1005);
		assertEquals("tel:01062345678", String.valueOf(PhoneSide.dialled(10000).getData()));

		// a name that is no contact's lists nothing and says so
		AitalkUtterance.setNextUtterance("王五");
		screen.findViewById(ViewIds.recordButton).performClick();
		PhoneSide.until(() -> Tts.getSpokenTexts().contains("No matching contact was found"), 20000);
		assertTrue(Tts.getSpokenTexts().toString(), Tts.getSpokenTexts().contains("No matching contact was found"));
		// Only the screen's fixed texts remain, so no name or number rows from the earlier match
		// are still shown.
		assertEquals(Arrays.asList("Voice dial", "Voice recognition", "Tap Voice recognition and say the name of the person you want to call."), Host.texts(screen));
	}
}
