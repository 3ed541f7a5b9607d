package com.cyviren.carspirit.common.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cyviren.carspirit.common.SplashScreenActivity;
import com.cyviren.vdrivo.MainActivity;
import com.velmevia.youkong.Host;
import com.velmevia.youkong.ble.BleChannelMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A forgotten password is reset through the SMS code and changed on the server; the new one logs in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest
{
	@Test
	public void aForgottenPasswordIsChangedThroughTheSmsCodeAndTheNewOneLogsIn() throws Exception
	{
		LoginActivity login = AccountsTest.loginScreen();
		PasswordActivity password = AccountsTest.passwordScreen(login, false, Host.ACCOUNT, null);
		AccountsTest.submitPassword(password, "renewed99");
		Host.waitFor(MainActivity.class, 5000);
		assertTrue(login.isFinishing());
		assertTrue(AccountsTest.account().isLoggedIn());
		assertEquals(Host.ACCOUNT, AccountsTest.account().getLoggedInAccount());
		Host.waitFor(SplashScreenActivity.class, 3000);
		assertNotNull(Host.waitFor(BleChannelMainActivity.class, 10000));

		// the server took the new password: it logs in, the old one no longer does
		final List<Integer> results = new ArrayList<Integer>();
		ResultCallback collect = new ResultCallback() {
			@Override
			public void onResult(int status)
			{
				results.add(status);
			}
		};
		AccountsTest.account().login(Host.ACCOUNT, Host.PASSWORD, collect);
		Host.run(2000);
		AccountsTest.account().login(Host.ACCOUNT, "renewed99", collect);
		Host.run(2000);
		assertEquals("[402, 200]", results.toString());
	}
}
