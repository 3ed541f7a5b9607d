package com.cyviren.voiceservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.action.OnlineChannelsDevice;
import com.cyviren.carspirit.common.setting.SettingsTest;
import com.cyviren.core.voicecore.ContactsProvider;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.VDrivoService;
import com.iflytek.tts.TtsService.Tts;
import com.velmevia.youkong.Host;
import com.velmevia.youkong.R;
import com.velmevia.youkong.ble.BleChannelMainActivity;
import com.velmevia.youkong.ble.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The TTS detail-help switch, turned on in the settings, still holds after the service restarts; each text ends once, on its own end. */
@RunWith(RobolectricTestRunner.class)
public class TtsDetailHelpTest
{
	@Test
	public void theDetailHelpSwitchSurvivesARestart() throws Exception
	{
		BleChannelMainActivity home = Host.loginToHome();
		SettingActivity settings = SettingsTest.openSettings(home);
		settings.findViewById(R.id.layout_setting_tts_mode).performClick();
		settings.finish();

		// back twice stops the service
		OnlineChannelsDevice.leave(home);
		assertNull(VDrivoService.getInstance());

		OnlineChannelsDevice.startAgain();
		Tts.clearSpokenTexts();
		// the remote's "previous" key goes from local music to the preview channel, which has a detail text
		OnlineChannelsDevice.key(1003);
		assertEquals(Arrays.asList(home.getString(StringResourceIds.tts_preview_channel_detail)), Tts.getSpokenTexts());

		// the engine's end of a text, still waiting for the main thread when the next text starts, doesn't end that one
		List<String> ended = new ArrayList<String>();
		ContactsProvider tts = ServiceLocator.getContactsProvider();
		Tts.setSpeakingMillis(100);
		tts.startTTS("一", () -> ended.add("一"));
		Thread.sleep(500);
		Tts.setSpeakingMillis(60000);
		tts.startTTS("二", () -> ended.add("二"));
		Host.run(100);
		assertEquals(Arrays.asList("一"), ended);
	}
}
