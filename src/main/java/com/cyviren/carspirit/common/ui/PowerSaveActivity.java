/*
 * Full-screen power save screen that turns the window's brightness almost down to off and shows
 * over the lock screen. It closes on a tap or when a new intent carries the hide extra. A static
 * flag tells other code whether the screen is in the foreground, and a screen-on receiver stays
 * registered from create to destroy.
 */
package com.cyviren.carspirit.common.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.utils.VLog;
import com.cyviren.vdrivo.BaseActivity;

public class PowerSaveActivity extends BaseActivity {

	/**
	 * True only between onResume and onPause, and read through isVisible.
	 */
	private static boolean visible = false;
	private static ScreenOnReceiverManager manager = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Window features must be requested before setContentView, so this runs first.
		setupWindow();
		
		setContentView(LayoutIds.activity_power_save);
		
		View content = findViewById(ViewIds.view_content);
		content.setOnClickListener(new PowerSaveCloseListener(this));
		
		manager = new ScreenOnReceiverManager(this,this);
		manager.register();
	}
	
	@Override
	protected void onResume() {
		super.onResume();

		dimScreen();
		
		// The navigation bar is hidden only from API level 12 upward.
		if (Build.VERSION.SDK_INT > 11) {
			hideSystemUi();
		}
		
		VLog.debug("PowerSaveScreenActivity", "show power save activity");
		
		visible = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		VLog.debug("PowerSaveScreenActivity", "hide power save activity");
		
		visible = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		manager.unregister();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		
		// An intent with hide set to true closes the instance that is already running.
		if (getIntent().getBooleanExtra("hide", false)) {
			finish();
		}
	}

	public static boolean isVisible() {
		return visible;
	}
	
	private void setupWindow() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
	}
	
	private void dimScreen() {
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// Sets this window's brightness to 1% of full; the value applies to this window only.
		params.screenBrightness = 0.01f;
		getWindow().setAttributes(params);
	}
	
	@SuppressLint({ "NewApi", "InlinedApi" })
	private void hideSystemUi() {
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
	}

}
