/*
 * Runs the local music action, builds the screen it asked for, and checks that the analytics log
 * tag records one start and one end for each period the screen was resumed.
 */
package com.cyviren.carspirit.common.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cyviren.carspirit.common.ui.LocalMediaPlaybackActivity;
import com.cyviren.vdrivo.ServiceLocator;
import com.velmevia.youkong.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The service's event callbacks time a screen's use and report it to the analytics package. */
@RunWith(RobolectricTestRunner.class)
public class UsageStatisticsTest
{
	@Test
	public void theTimeOnTheLocalMusicScreenIsReportedAsOneEvent() throws Exception
	{
		Host.loginToHome();
		ServiceLocator.getDevice().getAction(160001).run();
		// Robolectric records started activities without creating them, so the intent is taken and
		// the screen is built from it by hand.
		Intent screen = shadowOf(Host.app()).getNextStartedActivity();
		ActivityController<LocalMediaPlaybackActivity> local = Robolectric.buildActivity(LocalMediaPlaybackActivity.class,
				screen).setup();
		Host.run(500);
		// setup leaves the screen resumed. Pausing, resuming and pausing again gives two periods,
		// and so two start-end pairs.
		local.pause();
		local.resume();
		local.pause();

		List<String> events = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UmengUseStatistic"))
			events.add(item.msg);
		assertEquals("[onEventStart:CHANNEL_PREVIEW, onEventEnd:CHANNEL_PREVIEW, "
				+ "onEventStart:CHANNEL_PREVIEW, onEventEnd:CHANNEL_PREVIEW]", events.toString());
	}
}
