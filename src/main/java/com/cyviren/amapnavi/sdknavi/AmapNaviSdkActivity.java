/*
 * Hosts the turn-by-turn navigation view and ties its lifecycle to the current navigator taken
 * from the shared command handler. onCreate sets up the view and links the navigator to this
 * activity only when the launching intent carries start_navi. onResume then closes the activity
 * unless that navigator exists and reports ready. Lifecycle calls are forwarded to the view, a
 * static flag tracks whether an instance is resumed, and onDestroy unlinks the navigator so it no
 * longer points at this activity.
 */
package com.cyviren.amapnavi.sdknavi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.cyviren.amapnavi.IdResources;
import com.cyviren.amapnavi.LayoutResources;
import com.cyviren.utils.VLog;
import com.cyviren.vdrivo.EventDispatcher;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.service.NavigationApp;
import com.cyviren.vdrivo.service.NavigationManager;

public class AmapNaviSdkActivity extends Activity {
	
	/**
	 * Static, so isInForeground() can be read without an instance. Every instance of this activity
	 * shares this one flag.
	 */
	private static boolean resumed = false;
	private AMapNaviView naviView;
	/**
	 * Package-private so AmapNaviListener can reset it from view callbacks; cast from whatever
	 * ServiceLocator.getCommandHandler() returns.
	 */
	NavigationManager naviModule = null;
	
	/**
	 * Guards EventDispatcher.notifyStop so it fires on the first successful resume only, not on
	 * every return to the foreground; onDestroy clears it.
	 */
	private boolean statsReported = false;
	private NavigationApp naviState = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutResources.activity_navicustom);
		
		naviModule = (NavigationManager) 
				ServiceLocator.getCommandHandler();
		
		Intent intent = getIntent();
		// Without start_navi the view stays uninitialized and naviState stays null, so the
		// following onResume finishes the activity.
		if (intent.getBooleanExtra("start_navi", false)) {
			initMapView(savedInstanceState);
			naviState = (NavigationApp)naviModule.getCurrentNavigator();
			if (naviState != null) {
				naviState.setActivity(this);
			}
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent.getBooleanExtra("quit_navi", false) 
				|| intent.getBooleanExtra("move_to_back", false)) {
			finish();
		} else {
			// Any other intent replaces the stored one; onCreate has already run, so only later
			// getIntent() calls see it.
			setIntent(intent);
		}
	}
	
	private void initMapView(Bundle savedInstanceState) {
		VLog.debug("AmapNaviSdkActivity", "initMapView");
		// init the navigation view
		naviView = (AMapNaviView) findViewById(IdResources.customnavimap);
		naviView.onCreate(savedInstanceState);
		
		// set the view options
		AMapNaviViewOptions options = new AMapNaviViewOptions();
		options.setSettingMenuEnabled(false);
		options.setReCalculateRouteForYaw(true);
		options.setReCalculateRouteForTrafficJam(true);
		options.setTrafficInfoUpdateEnabled(true);
		options.setCameraInfoUpdateEnabled(true);
		options.setScreenAlwaysBright(true);
		options.setMonitorCameraEnabled(true);
		naviView.setViewOptions(options);
		
		// set listener
		naviView.setAMapNaviViewListener(new AmapNaviListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if(outState != null && naviView != null) {
			naviView.onSaveInstanceState(outState);	
		}
	}

	@Override
	public void onResume() {
		VLog.debug("AmapNaviSdkActivity", "onResume");
		super.onResume();
		// Set before the readiness check, so isInForeground() reads true even for a resume that
		// ends in finish(), until onPause clears it.
		resumed = true;
		if (naviState == null || !naviState.isReady()) {
			finish();
		} else {
			if (naviView != null)
				naviView.onResume();
			if (!statsReported) {
				statsReported = true;
				EventDispatcher.notifyStop(this, "NAVIGATION");
			}
		}
	}

	@Override
	public void onPause() {
		VLog.debug("AmapNaviSdkActivity", "onPause");
		super.onPause();
		resumed = false;
		if (naviView != null)
			naviView.onPause();
	}

	@Override
	public void onStop() {
		VLog.debug("AmapNaviSdkActivity", "onStop");
		super.onStop();
		resumed = false;
	}

	@Override
	public void onDestroy() {
		VLog.debug("AmapNaviSdkActivity", "onDestroy");
		EventDispatcher.notifyError(this, "NAVIGATION");
		statsReported = false;
		resumed = false;
		NavigationApp ns = (NavigationApp)naviModule.getCurrentNavigator();
		// The view is torn down only when a navigator exists and is not ready; in every other case
		// it is left as is.
		if (ns != null && !ns.isReady() && naviView != null) {
			VLog.debug("AmapNaviSdkActivity", "is normal navigating, destroy AmapNaviView");
			naviView.onDestroy();
			naviView = null;
		}
		// Drops the navigator's back-reference to this activity.
		if (naviState != null) {
			naviState.setActivity(null);
		}
		
		super.onDestroy();
	}
	
	public static boolean isInForeground() {
		return resumed;
	}

}
