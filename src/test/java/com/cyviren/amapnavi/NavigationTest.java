/*
 * Robolectric test of one end-to-end flow: map picking, a saved destination, guided navigation to
 * arrival, and a changed driving mode with GPS off. Gps.setPosition sets the device position,
 * Tts.getSpokenTexts returns what was spoken, and Host.run is called after each input so the app
 * can react. The steps depend on each other: the place saved in the picker is the list row clicked
 * twice later.
 */
package com.cyviren.amapnavi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.standin.Gps;
import com.cyviren.amapnavi.sdknavi.AmapNaviSdkActivity;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.action.shortcut.QuickNavigationActionActivity;
import com.cyviren.vdrivo.ResourceIds;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.service.NavigationManager;
import com.iflytek.tts.TtsService.Tts;
import com.velmevia.youkong.Host;
import com.velmevia.youkong.R;
import com.velmevia.youkong.ble.BleChannelMainActivity;
import com.velmevia.youkong.ble.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** The map picker, quick navigation and the built-in navigator. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest
{
	/**
	 * Start lies north-east of the station, since 39.9087 > 39.894914 and 116.35 > 116.321592, so
	 * drive() heads west, then south.
	 */
	private static final double START_LAT = 39.9087;
	private static final double START_LNG = 116.35;
	/** 北京西站 in the stand-in's place list. */
	private static final double STATION_LAT = 39.894914;
	private static final double STATION_LNG = 116.321592;

	@Test
	public void aPlacePickedOnTheMapIsSavedAndNavigatedToWithGuidanceUntilArrival() throws Exception
	{
		Gps.setPosition(START_LAT, START_LNG);
		BleChannelMainActivity home = Host.loginToHome();
		ServiceLocator.getDevice().getAction(100009).run();
		QuickNavigationActionActivity quick = Host.waitFor(QuickNavigationActionActivity.class, 3000);

		// the map picker: a keyword search shows the matching places, the chosen one comes back and is saved
		quick.findViewById(ViewIds.button_add_location).performClick();
		// The request is kept because Robolectric does not deliver activity results by itself. It
		// is replayed with receiveResult once the picker has finished.
		Intent request = shadowOf(quick).peekNextStartedActivityForResult().intent;
		QuickNavigationMapActivity picker = Host.waitFor(QuickNavigationMapActivity.class, 1000);
		TextView input = (TextView) picker.findViewById(IdResources.edittext_searchbox_search_input);
		input.setText("站");
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Host.run(500);
		TextView title = (TextView) picker.findViewById(IdResources.textview_location_title);
		// A search for 站 shows 北京站 first. The next-address arrow moves on to 北京西站, which then
		// becomes the destination.
		assertEquals("北京站", title.getText().toString());
		picker.findViewById(IdResources.imageview_next_address).performClick();
		assertEquals("北京西站", title.getText().toString());
		picker.findViewById(IdResources.textview_set_destination_btn).performClick();
		assertTrue(picker.isFinishing());
		shadowOf(quick).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		Host.run(200);
		assertTrue(Host.texts(quick).toString(), Host.texts(quick).contains("北京西站"));

		// the saved destination: a route, guidance while driving, the end on arrival
		ListView saved = (ListView) quick.findViewById(ViewIds.list);
		// Row 0 is expected to be the place just saved.
		saved.getChildAt(0).performClick();
		Activity navi = Host.waitFor(AmapNaviSdkActivity.class, 3000);
		AMapNavi sdk = AMapNavi.getInstance(Host.app());
		// No driving mode has been chosen in this test yet, so fastest time is the expected
		// strategy without the preference.
		assertEquals(AMapNavi.DrivingFastestTime, sdk.getNaviPath().getStrategy());
		// a prompt whose numbers contain one another is spoken number by number
		navigator().onGetNavigationText(1, "前方100米右转，1000米后到达");
		drive(START_LAT, START_LNG, STATION_LAT, STATION_LNG);
		List<String> spoken = Tts.getSpokenTexts();
		assertTrue(spoken.toString(), spoken.contains("开始导航，全程三千九百五十六米"));
		assertTrue(spoken.toString(), spoken.contains("前方一百米右转，一千米后到达"));
		assertTrue(spoken.toString(), spoken.contains("沿莲花池东路行驶一千五百三十三米"));
		// The arrival text must be the last thing spoken, and the navigator screen must then
		// close.
		assertEquals(navi.getString(StringResourceIds.navi_arrived), spoken.get(spoken.size() - 1));
		assertTrue(navi.isFinishing());
		assertFalse(ServiceLocator.getCommandHandler().isNavigating());

		// a changed driving mode reaches the route calculation; with GPS off a warning is spoken, then it still navigates
		home.findViewById(ViewIds.imageview_setting).performClick();
		SettingActivity settings = Host.waitFor(SettingActivity.class, 1000);
		settings.findViewById(R.id.layout_setting_navi_driving_mode).performClick();
		// The list position doubles as the strategy, because BleDrivingModeListener stores the
		// clicked position under navi_driving_mode. The final assertion expects it back as the
		// route strategy.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, AMapNavi.DrivingShortDistance, 0);
		shadowOf((LocationManager) Host.app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		saved.getChildAt(0).performClick();
		Host.waitFor(AmapNaviSdkActivity.class, 3000);
		// navi, the finished first navigator screen, is used only to resolve the string.
		assertTrue(Tts.getSpokenTexts().contains(navi.getString(ResourceIds.tts_no_gps)));
		assertEquals(AMapNavi.DrivingShortDistance, sdk.getNaviPath().getStrategy());
	}

	private static AMapNaviListener navigator()
	{
		return (AMapNaviListener) ((NavigationManager) ServiceLocator.getCommandHandler()).getCurrentNavigator();
	}

	/** Moves the GPS along the stand-in's route (east-west, then north-south), about 100 m a step. */
	private static void drive(double fromLat, double fromLng, double toLat, double toLng)
	{
		// Each of the 25 steps moves 0.028408/25 ≈ 0.001136° of longitude, about 97 m at this
		// latitude.
		for (int i = 1; i <= 25; i++) {
			Gps.setPosition(fromLat, fromLng + (toLng - fromLng) * i / 25);
			Host.run(200);
		}
		// Each of the 15 steps moves 0.013786/15 ≈ 0.000919° of latitude, about 102 m. The
		// longitude stays at toLng, where the first leg ended.
		for (int i = 1; i <= 15; i++) {
			Gps.setPosition(fromLat + (toLat - fromLat) * i / 15, toLng);
			Host.run(200);
		}
		// An extra second after the last fix, before the caller reads the spoken texts.
		Host.run(1000);
	}
}
