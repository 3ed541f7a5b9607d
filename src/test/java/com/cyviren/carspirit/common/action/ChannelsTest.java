/*
 * Switches channels by tap and by remote key, then removes the stocks channel with a long press
 * and its dialog. It then leaves with back, which stops the service, and starts the app again to
 * check that the rebuilt hub keeps the shorter list. Channels are compared by id through the two
 * ids helpers.
 */
package com.cyviren.carspirit.common.action;

import static com.cyviren.carspirit.common.action.OnlineChannelsDevice.clickable;
import static com.cyviren.carspirit.common.action.OnlineChannelsDevice.find;
import static com.cyviren.carspirit.common.action.OnlineChannelsDevice.key;
import static com.cyviren.carspirit.common.action.OnlineChannelsDevice.leave;
import static com.cyviren.carspirit.common.action.OnlineChannelsDevice.startAgain;
import static com.cyviren.carspirit.common.action.OnlineChannelsDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.action.channel.ChannelAction;
import com.cyviren.carspirit.common.ui.LocalMediaPlaybackActivity;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.VDrivoService;
import com.cyviren.vdrivo.action.AbstractAction;
import com.velmevia.youkong.Host;
import com.velmevia.youkong.ble.BleChannelMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The channel hub, the home screen, local music and the player under it. */
@RunWith(RobolectricTestRunner.class)
public class ChannelsTest
{
	@Test
	public void channelsSwitchByTapAndByRemoteKeyAndARemovedChannelStaysRemovedAfterARestart() throws Exception
	{
		BleChannelMainActivity home = Host.loginToHome();
		ChannelAction hub = (ChannelAction) ServiceLocator.getDevice().getAction(160000);

		tap(home, hub.getActionById(160001).getName());
		assertNotNull(Host.waitFor(LocalMediaPlaybackActivity.class, 2000));
		assertEquals(160001, hub.getCurrentChannel().getId());
		// Key 1004 moves from 160001 to 160002, and key 1003 moves back.
		key(1004);
		assertEquals(160002, hub.getCurrentChannel().getId());
		key(1003);
		assertEquals(160001, hub.getCurrentChannel().getId());

		// a long press on the stocks channel offers its removal
		String stocks = hub.getActionById(160002).getName();
		// The name's text view may not take clicks itself, so its nearest clickable ancestor gets
		// the long press.
		View button = clickable(find(home.getWindow().getDecorView(), stocks));
		button.performLongClick();
		ShadowDialog.getLatestDialog().findViewById(ViewIds.button_remove).performClick();
		Host.run(300);
		assertNull(find(home.getWindow().getDecorView(), stocks));
		// Of the hub's channels, only 160001 and 160004 remain.
		assertEquals(ids(160001, 160004), ids(hub.getActions()));

		// back twice stops the service; started again, the hub has the list as it was left
		leave(home);
		assertNull(VDrivoService.getInstance());
		home = startAgain();
		ChannelAction restarted = (ChannelAction) ServiceLocator.getDevice().getAction(160000);
		// The hub is a new object, so the equal list below is the one the restart loaded.
		assertTrue(restarted != hub);
		assertEquals(ids(160001, 160004), ids(restarted.getActions()));
		assertNull(find(home.getWindow().getDecorView(), stocks));
	}

	/**
	 * Reduces actions to their ids so that two lists compare with equals.
	 */
	static List<Integer> ids(List<AbstractAction> actions)
	{
		List<Integer> ids = new ArrayList<Integer>();
		for (AbstractAction action : actions)
			ids.add(action.getId());
		return ids;
	}

	/**
	 * Varargs boxed to Integer, so the result equals a list built by ids(List).
	 */
	static List<Integer> ids(Integer... ids)
	{
		return Arrays.asList(ids);
	}
}
