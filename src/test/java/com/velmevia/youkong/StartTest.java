/*
 * Drives the app from a cold start through its login gate to the home screen, then starts it
 * again. A wrong password must raise the invalid-password toast and leave VDrivoService without an
 * instance. A good login through Host.loginToHome must create the service and show, by name, every
 * child action of the ChannelAction with id 160000, with their ids in the exact order checked.
 */
package com.velmevia.youkong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.cyviren.carspirit.common.SplashScreenActivity;
import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.action.channel.ChannelAction;
import com.cyviren.carspirit.common.user.LoginActivity;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.VDrivoService;
import com.cyviren.vdrivo.action.AbstractAction;
import com.velmevia.youkong.ble.BleChannelMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The program starts: the login gate, the service and the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void theLoginGateRefusesAWrongPasswordAndALoginReachesTheHomeScreen() throws Exception
	{
		Host.servers();
		Host.launch(SplashScreenActivity.class);
		LoginActivity login = Host.waitFor(LoginActivity.class, 3000);

		((EditText) login.findViewById(ViewIds.et_phone_number)).setText(Host.ACCOUNT);
		((EditText) login.findViewById(ViewIds.et_password)).setText("wrong");
		login.findViewById(ViewIds.btn_login).performClick();
		Host.run(3000);
		assertEquals(login.getString(StringResourceIds.invalid_password), ShadowToast.getTextOfLatestToast());
		// A refused login must not start the service: getInstance() is null here, while the same
		// call after loginToHome must return an instance.
		assertNull(VDrivoService.getInstance());

		BleChannelMainActivity home = Host.loginToHome();
		assertNotNull(VDrivoService.getInstance());
		ChannelAction hub = (ChannelAction) ServiceLocator.getDevice().getAction(160000);
		List<Integer> ids = new ArrayList<Integer>();
		List<String> texts = Host.texts(home);
		// Ids are collected in the hub's own order, so the exact list compared below also checks
		// order. Each channel name must be among the home screen's visible texts, and the
		// assertion message prints all of those texts on failure.
		for (AbstractAction channel : hub.getActions()) {
			ids.add(channel.getId());
			assertTrue(texts.toString(), texts.contains(channel.getName()));
		}
		// local music and stocks, then the channel that adds more
		assertEquals(Arrays.asList(160001, 160002, 160004), ids);

		// started again while logged in, it goes straight to the home screen
		Host.launch(SplashScreenActivity.class);
		assertNotNull(Host.waitFor(BleChannelMainActivity.class, 3000));
	}
}
