package com.cyviren.voiceservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ServiceConnection;

import com.cyviren.carspirit.common.SplashScreenActivity;
import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.ViewIds;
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

/** Issue E: the TTS detail-help switch, turned on in the settings, still holds after the service restarts. */
@RunWith(RobolectricTestRunner.class)
public class TtsDetailHelpTest
{
	@Test
	public void theDetailHelpSwitchSurvivesARestart() throws Exception
	{
		BleChannelMainActivity home = Host.loginToHome();
		home.findViewById(ViewIds.imageview_setting).performClick();
		SettingActivity settings = Host.waitFor(SettingActivity.class, 2000);
		settings.findViewById(R.id.layout_setting_tts_mode).performClick();
		settings.finish();

		// back twice stops the service
		home.onBackPressed();
		home.onBackPressed();
		// Android destroys the finished splash screens, whose onDestroy unbinds the service; Robolectric leaves them
		for (ServiceConnection connection : new ArrayList<ServiceConnection>(shadowOf(Host.app()).getBoundServiceConnections()))
			Host.app().unbindService(connection);
		Host.run(500);
		assertNull(VDrivoService.getInstance());

		shadowOf(Host.app()).clearNextStartedActivities();
		Host.launch(SplashScreenActivity.class);
		Host.waitFor(BleChannelMainActivity.class, 10000);
		Tts.clearSpokenTexts();
		// the remote's "previous" key goes from local music to the preview channel, which has a detail text
		ServiceLocator.getSmsHandler().dispatchKey(1003);
		Host.run(300);
		assertEquals(Arrays.asList(home.getString(StringResourceIds.tts_preview_channel_detail)), Tts.getSpokenTexts());
	}
}
