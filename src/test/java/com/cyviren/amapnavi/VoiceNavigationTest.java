/*
 * Checks voice navigation in two ways. A spoken destination with two airport matches must show
 * both, and the last spoken prompt must name one of them. A start prompt triggered as if from the
 * device must fall silent when the navigation exits.
 */
package com.cyviren.amapnavi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.action.shortcut.InstanceVoiceNavigationActionActivity;
import com.cyviren.carspirit.common.action.shortcut.VoiceNavigationAction;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.voiceservice.tts.DefaultTts;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.tts.TtsService.Tts;
import com.velmevia.youkong.Host;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Voice navigation, as the service built it. */
@RunWith(RobolectricTestRunner.class)
public class VoiceNavigationTest
{
	@Test
	public void aSpokenDestinationWithTwoMatchesListsBoth() throws Exception
	{
		Host.loginToHome();
		ServiceLocator.getDevice().getAction(100003).run();
		InstanceVoiceNavigationActionActivity screen = Host.waitFor(InstanceVoiceNavigationActionActivity.class, 3000);
		// the driver asks to be heard and names the destination
		SpeechRecognizer.setNextUtterance("机场");
		screen.findViewById(ViewIds.button_add_location).performClick();
		// Polls up to 100 rounds of 100 ms until the second match appears.
		for (int i = 0; i < 100 && !Host.texts(screen).contains("北京大兴国际机场"); i++)
			Host.run(100);
		List<String> texts = Host.texts(screen);
		assertTrue(texts.toString(), texts.contains("北京首都国际机场") && texts.contains("北京大兴国际机场"));
		// The last entry is the most recent prompt, spoken after the matches came back.
		String prompt = Tts.getSpokenTexts().get(Tts.getSpokenTexts().size() - 1);
		assertTrue(prompt, prompt.contains("北京首都国际机场"));

		// leaving while the remote's start prompt is spoken silences it
		Tts.setSpeakingMillis(60000);
		VoiceNavigationAction navigation = (VoiceNavigationAction) ServiceLocator.getDevice().getAction(100003);
		navigation.run(new JSONObject().put("from_device", true));
		// The speaking state is read from the object getContactsProvider returns, cast to
		// DefaultTts.
		DefaultTts tts = (DefaultTts) ServiceLocator.getContactsProvider();
		assertTrue(tts.isTTSSpeaking());
		navigation.exit();
		assertFalse(tts.isTTSSpeaking());
	}
}
