package com.velmevia.youkong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyviren.carspirit.common.SplashScreenActivity;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.user.LoginActivity;
import com.cyviren.vdrivo.MainActivity;
import com.velmevia.youkong.ble.BleChannelMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of a run, as Android would do it: starts the stand-in servers, launches activities the app
 * asks for, lets the main looper and the app's own threads go on, and shows what a screen displays.
 */
public final class Host
{
	public static final String ACCOUNT = "13800138000";
	public static final String PASSWORD = "drive2024";

	private Host()
	{
	}

	public static Application app()
	{
		return RuntimeEnvironment.getApplication();
	}

	public static StubServer servers()
	{
		return StubServer.start();
	}

	public static <T extends Activity> T launch(Class<T> activity)
	{
		return Robolectric.buildActivity(activity).setup().get();
	}

	/**
	 * Lets the app run for about the given time: the main looper's clock moves by it, the app's other threads
	 * get half of it in real time.
	 */
	public static void run(long millis)
	{
		for (long done = 0; done < millis; done += 50) {
			try {
				Thread.sleep(25);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}

	/** Starts the activity the app asked for last, as Android would; null when it asked for none. */
	public static Activity next() throws ClassNotFoundException
	{
		Intent intent = shadowOf(app()).getNextStartedActivity();
		if (intent == null || intent.getComponent() == null)
			return null;
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Runs until the app asks for an activity of the given class, and starts it. */
	public static <T extends Activity> T waitFor(Class<T> activity, long millis) throws ClassNotFoundException
	{
		for (long done = 0; done <= millis; done += 100) {
			Activity next;
			while ((next = next()) != null) {
				if (activity.isInstance(next))
					return activity.cast(next);
			}
			run(100);
		}
		throw new AssertionError(activity.getSimpleName() + " was not started");
	}

	/**
	 * Starts the app from its launcher activity and logs in through the login screen, as a user would;
	 * returns the home screen once the service is up. The account is one the sign-in stand-in knows
	 * (stubs/server/accounts.json).
	 */
	public static BleChannelMainActivity loginToHome() throws ClassNotFoundException
	{
		servers();
		launch(SplashScreenActivity.class);
		LoginActivity login = waitFor(LoginActivity.class, 3000);
		shadowOf(app()).clearNextStartedActivities();
		((EditText) login.findViewById(ViewIds.et_phone_number)).setText(ACCOUNT);
		((EditText) login.findViewById(ViewIds.et_password)).setText(PASSWORD);
		login.findViewById(ViewIds.btn_login).performClick();
		waitFor(MainActivity.class, 5000);
		waitFor(SplashScreenActivity.class, 3000);
		return waitFor(BleChannelMainActivity.class, 10000);
	}

	/** The texts of the visible text views (and buttons) of a screen, in layout order. */
	public static List<String> texts(Activity activity)
	{
		List<String> texts = new ArrayList<String>();
		collect(activity.getWindow().getDecorView(), texts);
		return texts;
	}

	private static void collect(View view, List<String> texts)
	{
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			if (text != null && text.length() > 0)
				texts.add(text.toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
				collect(group.getChildAt(i), texts);
		}
	}

	/** Draws the screen into a PNG file. */
	public static void screenshot(Activity activity, File file) throws IOException
	{
		View root = activity.getWindow().getDecorView();
		int width = root.getWidth() > 0 ? root.getWidth() : 480;
		int height = root.getHeight() > 0 ? root.getHeight() : 800;
		root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, width, height);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
	}
}
