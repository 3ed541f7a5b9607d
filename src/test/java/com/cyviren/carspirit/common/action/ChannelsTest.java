package com.cyviren.carspirit.common.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ServiceConnection;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyviren.carspirit.common.SplashScreenActivity;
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

/** Issue H: the channel hub, the home screen, local music and the player under it. */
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
		key(1004);
		assertEquals(160002, hub.getCurrentChannel().getId());
		key(1003);
		assertEquals(160001, hub.getCurrentChannel().getId());

		// a long press on the stocks channel offers its removal
		String stocks = hub.getActionById(160002).getName();
		View button = clickable(find(home.getWindow().getDecorView(), stocks));
		button.performLongClick();
		ShadowDialog.getLatestDialog().findViewById(ViewIds.button_remove).performClick();
		Host.run(300);
		assertNull(find(home.getWindow().getDecorView(), stocks));
		assertEquals(ids(160001, 160004), ids(hub.getActions()));

		// back twice stops the service; started again, the hub has the list as it was left
		home.onBackPressed();
		home.onBackPressed();
		destroyFinishedSplashScreens();
		Host.run(500);
		assertNull(VDrivoService.getInstance());
		shadowOf(Host.app()).clearNextStartedActivities();
		Host.launch(SplashScreenActivity.class);
		home = Host.waitFor(BleChannelMainActivity.class, 10000);
		ChannelAction restarted = (ChannelAction) ServiceLocator.getDevice().getAction(160000);
		assertTrue(restarted != hub);
		assertEquals(ids(160001, 160004), ids(restarted.getActions()));
		assertNull(find(home.getWindow().getDecorView(), stocks));
	}

	/**
	 * The splash screens finished long ago; Android destroys finished activities, and a splash screen's
	 * onDestroy unbinds the service. Robolectric leaves them, so their connections are unbound here.
	 */
	static void destroyFinishedSplashScreens()
	{
		for (ServiceConnection connection : new ArrayList<ServiceConnection>(shadowOf(Host.app()).getBoundServiceConnections()))
			Host.app().unbindService(connection);
	}

	/** A key as the remote delivers it. */
	static void key(int key)
	{
		ServiceLocator.getSmsHandler().dispatchKey(key);
		Host.run(300);
	}

	/** Taps the view that shows the text (or the nearest clickable view holding it). */
	static void tap(Activity activity, String text)
	{
		View view = find(activity.getWindow().getDecorView(), text);
		assertNotNull(text + " not shown", view);
		clickable(view).performClick();
		Host.run(300);
	}

	static View clickable(View view)
	{
		while (!view.hasOnClickListeners())
			view = (View) view.getParent();
		return view;
	}

	static View find(View view, String text)
	{
		if (view.getVisibility() == View.VISIBLE && view instanceof TextView
				&& text.equals(String.valueOf(((TextView) view).getText())))
			return view;
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = find(group.getChildAt(i), text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	static List<Integer> ids(List<AbstractAction> actions)
	{
		List<Integer> ids = new ArrayList<Integer>();
		for (AbstractAction action : actions)
			ids.add(action.getId());
		return ids;
	}

	static List<Integer> ids(Integer... ids)
	{
		return Arrays.asList(ids);
	}
}
