package com.velmevia.youkong;

import android.app.Activity;
import android.widget.EditText;

import com.cyviren.carspirit.common.SplashScreenActivity;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

/**
 * Starts the program in the host (README, "Start the program"): the stand-in servers, the application the
 * manifest names, the launcher activity; then lets the app go on, printing each screen it reaches with its
 * visible texts and saving a screenshot under target/screens/. With -Daccount=... -Dpassword=... it logs in
 * through the login screen; with -Dlog it prints the app's log too. Not a test: surefire runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram
{
	private int screens = 0;

	@Test
	public void start() throws Exception
	{
		if (System.getProperty("log") != null)
			ShadowLog.stream = System.out;
		Host.servers();
		show(Host.launch(SplashScreenActivity.class));
		String account = System.getProperty("account");
		String password = System.getProperty("password");
		long seconds = Long.getLong("seconds", 20);
		for (long waited = 0; waited < seconds * 1000; waited += 200) {
			Host.run(200);
			Activity next;
			while ((next = Host.next()) != null) {
				show(next);
				if (next instanceof LoginActivity && account != null) {
					((EditText) next.findViewById(ViewIds.et_phone_number)).setText(account);
					((EditText) next.findViewById(ViewIds.et_password)).setText(password);
					System.out.println("[start] logging in as " + account);
					next.findViewById(ViewIds.btn_login).performClick();
					account = null;
				}
			}
		}
	}

	private void show(Activity activity) throws Exception
	{
		File png = new File("target/screens/" + (++screens) + "-" + activity.getClass().getSimpleName() + ".png");
		Host.screenshot(activity, png);
		System.out.println("[start] screen " + activity.getClass().getName() + " " + Host.texts(activity)
				+ " -> " + png);
	}
}
