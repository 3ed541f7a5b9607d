/*
 * Drives registration end to end under Robolectric. loginScreen launches the splash screen and
 * waits for the login screen. passwordScreen walks from the register or change-password button
 * through the phone screen and the SMS screen. submitPassword fills both password fields and runs
 * the app until the request settles. The verification code is either typed by hand or arrives
 * through deliverSms, which builds a raw PDU and broadcasts it so that the app's own receiver
 * fills the code field. Results are read from the application's AccountService through account(),
 * and sent codes from Host.servers().
 */
package com.cyviren.carspirit.common.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cyviren.carspirit.common.CarSpiritApplication;
import com.cyviren.carspirit.common.SplashScreenActivity;
import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.vdrivo.MainActivity;
import com.velmevia.youkong.Host;
import com.velmevia.youkong.ble.BleChannelMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** Register a new number through the SMS code, and a wrong code or a short number logs no one in. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest
{
	/**
	 * Eleven digits enable the phone screen's next button, while the seven-digit prefix used in
	 * the second test leaves it disabled.
	 */
	static final String NEW_PHONE = "13900139000";
	/**
	 * Eight characters, long enough where "abc" is refused as too short.
	 */
	static final String NEW_PASSWORD = "secret77";

	@Test
	public void aNewNumberRegistersWithTheCodeFromTheSmsAndReachesTheHomeScreen() throws Exception
	{
		// The same login screen serves both attempts: the refused one leaves it open, and the
		// accepted one finishes it.
		LoginActivity login = loginScreen();

		// a wrong code typed by hand: the server refuses it, no one is logged in
		PasswordActivity password = passwordScreen(login, true, NEW_PHONE, "000000");
		// The typed code reaches the server only with this submit, so the refusal shows up here as
		// the register_failed toast.
		submitPassword(password, NEW_PASSWORD);
		assertEquals(password.getString(StringResourceIds.register_failed), ShadowToast.getTextOfLatestToast());
		// Nothing follows the refusal, and the password screen stays open for another try.
		assertNull(Host.next());
		assertFalse(password.isFinishing());
		assertFalse(account().isLoggedIn());

		// the code from the SMS the server sent
		password = passwordScreen(login, true, NEW_PHONE, null);
		submitPassword(password, NEW_PASSWORD);
		// Only success moves on to MainActivity, and only then do both the login and password
		// screens finish.
		Host.waitFor(MainActivity.class, 5000);
		assertTrue(login.isFinishing());
		assertTrue(password.isFinishing());
		assertTrue(account().isLoggedIn());
		assertEquals(NEW_PHONE, account().getLoggedInAccount());
		Host.waitFor(SplashScreenActivity.class, 3000);
		// Only this wait's result is checked; the earlier waits just let the app advance through
		// the home and splash screens.
		assertNotNull(Host.waitFor(BleChannelMainActivity.class, 10000));
	}

	@Test
	public void aShortNumberOrAShortPasswordGoesNoFurther() throws Exception
	{
		LoginActivity login = loginScreen();
		// Opens the phone screen directly, so that its input rule can be checked without going on
		// to the SMS screen.
		login.findViewById(ViewIds.btn_register).performClick();
		InputPhoneActivity phone = Host.waitFor(InputPhoneActivity.class, 1000);
		phone.phoneInput.setText("1390013");
		assertFalse(phone.nextButton.isEnabled());
		phone.phoneInput.setText(NEW_PHONE);
		assertTrue(phone.nextButton.isEnabled());
		// the screen's back button closes it, before any service runs
		phone.findViewById(ViewIds.btn_action_bar_back).performClick();
		assertTrue(phone.isFinishing());

		PasswordActivity password = passwordScreen(login, true, NEW_PHONE, null);
		password.passwordInput.setText("abc");
		password.repeatPasswordInput.setText("abc");
		// Equal but three characters long, so only the length check can fail.
		password.completeButton.performClick();
		assertEquals(password.getString(StringResourceIds.password_is_too_short), ShadowToast.getTextOfLatestToast());
		password.passwordInput.setText(NEW_PASSWORD);
		// Long enough but different, so the mismatch message shows instead.
		password.repeatPasswordInput.setText(NEW_PASSWORD + "x");
		password.completeButton.performClick();
		assertEquals(password.getString(StringResourceIds.password_mismatch_message), ShadowToast.getTextOfLatestToast());
		// After a second of running there is still no next screen and no login, so neither refused
		// submit sent anything.
		Host.run(1000);
		assertNull(Host.next());
		assertFalse(account().isLoggedIn());
	}

	static AccountService account()
	{
		// The cast to CarSpiritApplication throws ClassCastException if the test runs under any
		// other application class.
		return ((CarSpiritApplication) Host.app()).getSharedState();
	}

	static LoginActivity loginScreen() throws ClassNotFoundException
	{
		Host.servers();
		Host.launch(SplashScreenActivity.class);
		// Waits up to 3000 ms for the splash screen to hand over to the login screen.
		return Host.waitFor(LoginActivity.class, 3000);
	}

	/**
	 * From the login screen to the password screen: register or forgotten password, the number, and the
	 * verification code, typed by hand, or null for the one in the SMS the server sent.
	 */
	static PasswordActivity passwordScreen(LoginActivity login, boolean register, String number, String typedCode)
			throws ClassNotFoundException
	{
		// The register flag selects which login button starts the flow; the rest of the path is
		// the same for both.
		login.findViewById(register ? ViewIds.btn_register : ViewIds.btn_change_password).performClick();
		InputPhoneActivity phone = Host.waitFor(InputPhoneActivity.class, 1000);
		phone.phoneInput.setText(number);
		phone.nextButton.performClick();
		SmsVerifyActivity sms = Host.waitFor(SmsVerifyActivity.class, 1000);
		assertEquals(number, ((TextView) sms.findViewById(ViewIds.verify_phone_number)).getText().toString());
		// The next button stays disabled until a code is present, and is enabled again below once
		// one is.
		assertFalse(sms.nextButton.isEnabled());
		// Polls in 100 ms steps, at most 5000 ms, until the SMS screen shows its state view. On
		// timeout the loop just ends, and the assertNotNull below then fails if no code was sent.
		for (int waited = 0; sms.stateView.getVisibility() != View.VISIBLE && waited < 5000; waited += 100)
			Host.run(100);
		String sent = Host.servers().lastCodeFor(number);
		assertNotNull(sent);
		if (typedCode == null) {
			// The body holds the app's own register keyword followed by the code. After 200 ms of
			// running, the app has read the code into its input.
			deliverSms("10690000", "Your " + sms.getString(StringResourceIds.sms_register_keyword) + " " + sent);
			Host.run(200);
			assertEquals(sent, sms.codeInput.getText().toString());
		} else {
			sms.codeInput.setText(typedCode);
		}
		assertTrue(sms.nextButton.isEnabled());
		sms.nextButton.performClick();
		return Host.waitFor(PasswordActivity.class, 1000);
	}

	static void submitPassword(PasswordActivity password, String text)
	{
		password.passwordInput.setText(text);
		password.repeatPasswordInput.setText(text);
		password.completeButton.performClick();
		// Gives the request 2000 ms. A progress dialog still showing afterwards means the request
		// has not finished, and the test fails.
		Host.run(2000);
		assertFalse(password.progressDialog != null && password.progressDialog.isShowing());
	}

	/** The phone network's part: an SMS_RECEIVED broadcast carrying one SMS-DELIVER PDU (UCS-2 text). */
	static void deliverSms(String sender, String text)
	{
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		pdu.write(0x00); // no service centre address
		pdu.write(0x04); // SMS-DELIVER, no more messages
		// The address length counts digits, not bytes: eight digits give 8 here and four bytes
		// below.
		pdu.write(sender.length());
		pdu.write(0x81); // national number
		// An odd count is padded with F so that the digits fill whole bytes.
		String digits = sender.length() % 2 == 0 ? sender : sender + "F";
		for (int i = 0; i < digits.length(); i += 2)
			pdu.write(Character.digit(digits.charAt(i + 1), 16) << 4 | Character.digit(digits.charAt(i), 16));
		pdu.write(0x00); // protocol
		pdu.write(0x08); // UCS-2
		// A fixed seven-byte timestamp field, the same on every run.
		byte[] stamp = { 0x42, 0x10, 0x51, 0x21, 0x43, 0x65, 0x00 };
		pdu.write(stamp, 0, stamp.length);
		// UCS-2 written as UTF-16BE takes two bytes per character. The one-byte length keeps only
		// the low 8 bits, so the text must stay under 128 characters.
		byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
		pdu.write(body.length);
		pdu.write(body, 0, body.length);
		Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
		// pdus is an array with one entry per message part. format names the layout the platform
		// parser applies to each entry.
		intent.putExtra("pdus", new Object[] { pdu.toByteArray() });
		intent.putExtra("format", "3gpp");
		Host.app().sendBroadcast(intent);
	}
}
