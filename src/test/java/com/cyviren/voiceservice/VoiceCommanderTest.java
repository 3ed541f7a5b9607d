package com.cyviren.voiceservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.ListView;

import com.amap.api.standin.Gps;
import com.cyviren.amapnavi.sdknavi.AmapNaviSdkActivity;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.action.shortcut.VoiceCommanderActivity;
import com.cyviren.vdrivo.PhoneSide;
import com.cyviren.vdrivo.ResourceIds;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.a.search.VoiceCommanderAction;
import com.iflytek.cloud.SpeechUnderstander;
import com.iflytek.tts.TtsService.Tts;
import com.velmevia.youkong.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.Arrays;

/** The voice commander, as the service built it, from the words said to what the app does. */
@RunWith(RobolectricTestRunner.class)
public class VoiceCommanderTest
{
	@Test
	public void aNameSaidLikeAContactDialsItsNumberAPlaceIsNavigatedToAndOtherWordsOrSilenceAreAnsweredAloud() throws Exception
	{
		// the phone's part: storage mounted, a microphone, a GPS fix and one stored contact
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowAudioRecord.setSource(new Microphone());
		Gps.setPosition(39.91, 116.40);
		PhoneSide.addContact("张伟", "13912345678", Phone.TYPE_MOBILE);

		Host.loginToHome();
		((VoiceCommanderAction) ServiceLocator.getDevice().getAction(1000020)).run();
		VoiceCommanderActivity screen = Host.waitFor(VoiceCommanderActivity.class, 3000);

		// said with another character of the same sound: the name is matched by its pinyin
		Tts.clearSpokenTexts();
		say(screen, "打电话给张薇");
		assertEquals(Arrays.asList(screen.getString(ResourceIds.tts_contact_number_found, "张伟")),
				Tts.getSpokenTexts());
		// the utterance is kept as a recording
		assertTrue(new File(Environment.getExternalStorageDirectory(), "carspirit/voice_record/打电话给张薇.wav").length() > 44);
		ListView numbers = (ListView) screen.findViewById(ViewIds.list);
		numbers.getAdapter().getView(0, null, numbers).performClick();
		Host.run(300);
		assertEquals("tel:13912345678", String.valueOf(lastCall()));

		Tts.clearSpokenTexts();
		say(screen, "今天天气怎么样");
		assertEquals(Arrays.asList(screen.getString(ResourceIds.tts_unknown_voicecommand)), Tts.getSpokenTexts());

		Tts.clearSpokenTexts();
		say(screen, "导航到天安门");
		assertEquals(Arrays.asList(screen.getString(ResourceIds.tts_one_poi_found_tts, "天安门")), Tts.getSpokenTexts());
		ListView places = (ListView) screen.findViewById(ViewIds.list);
		places.getAdapter().getView(0, null, places).performClick();
		Host.run(1000);
		assertEquals(AmapNaviSdkActivity.class.getName(),
				shadowOf(Host.app()).getNextStartedActivity().getComponent().getClassName());

		// nothing said before the front end point
		Tts.clearSpokenTexts();
		say(screen, null);
		assertEquals(Arrays.asList(screen.getString(ResourceIds.tts_error_no_voice)), Tts.getSpokenTexts());

		// a name of one character is matched too
		Tts.clearSpokenTexts();
		say(screen, "打电话给伟");
		assertEquals(Arrays.asList(screen.getString(ResourceIds.tts_contact_number_found, "张伟")),
				Tts.getSpokenTexts());
	}

	/** Presses the record button, says the words (null: silence) and waits until the app answers aloud. */
	private static void say(VoiceCommanderActivity screen, String words) throws InterruptedException
	{
		SpeechUnderstander.setNextUtterance(words);
		screen.findViewById(ViewIds.recordButton).performClick();
		// speech and its end point pass in real time on the recorder's thread, so the looper keeps pace with it
		for (int i = 0; i < 300 && Tts.getSpokenTexts().isEmpty(); i++) {
			Thread.sleep(40);
			Host.run(50);
		}
	}

	/** The number of the last call the app started. */
	private static Uri lastCall()
	{
		Uri call = null;
		Intent next;
		while ((next = shadowOf(Host.app()).getNextStartedActivity()) != null) {
			if (Intent.ACTION_CALL.equals(next.getAction()))
				call = next.getData();
		}
		return call;
	}

	/** The phone's microphone: silence, delivered as fast as it is recorded (16 kHz, 16 bit). */
	static class Microphone implements ShadowAudioRecord.AudioRecordSource
	{
		@Override
		public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking)
		{
			try {
				Thread.sleep(sizeInBytes / 32);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			Arrays.fill(audioData, offsetInBytes, offsetInBytes + sizeInBytes, (byte) 0);
			return sizeInBytes;
		}
	}
}
