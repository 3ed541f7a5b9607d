/*
 * Drives the offline map screen from the settings' navigation row through one city's whole life.
 * Beijing's map is downloaded, paused, resumed and deleted, then downloaded again off Wi-Fi after
 * a confirmation. Last, the nationwide map file on storage must be read as downloaded. The map
 * file under external storage shows each step's effect, and the city's state, polled by
 * waitForState, marks when a step is done. The steps share one list view, one manager and one city
 * object, so each tap on the same row moves Beijing on from where the previous tap left it.
 */
package com.cyviren.amapnavi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.widget.ExpandableListView;

import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.cyviren.amapnavi.sdknavi.OfflineMapActivity;
import com.cyviren.amapnavi.sdknavi.OfflineMapDownloadManager;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.setting.SettingsTest;
import com.velmevia.youkong.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;

/** Offline maps, as their screen offers them. */
@RunWith(RobolectricTestRunner.class)
public class OfflineMapTest
{
	/**
	 * State values compared with OfflineMapCity.getState() by waitForState and by the final
	 * assertion.
	 */
	private static final int PAUSED = 3;
	private static final int DOWNLOADED = 4;
	private static final int DOWNLOADING = 7;

	@Test
	public void aCitysMapDownloadsPausesAndIsDeleted() throws Exception
	{
		// The map is written under external storage, so storage has to count as mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ConnectivityManager network = (ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Wi-Fi starts connected so the first downloads go ahead without a prompt; it is taken
		// away later for the prompt case.
		shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// the settings' navigation row opens the built-in navigator's screen
		SettingsTest.openSettings(Host.loginToHome()).findViewById(ViewIds.layout_setting_navigation).performClick();
		OfflineMapActivity screen = Host.waitFor(OfflineMapActivity.class, 2000);
		File map = new File(Environment.getExternalStorageDirectory(), "amap/mini_mapv3/vmap/beijing.aom");

		// the download page: recommended is the current city, the default one before any fix
		ExpandableListView cities = list(screen.getSupportFragmentManager().getFragments().get(0));
		cities.expandGroup(0);
		Host.run(100);
		assertEquals("广州市", cities.getExpandableListAdapter().getChild(0, 0));
		cities.collapseGroup(0);

		// municipalities, Beijing
		int group = 1;
		cities.expandGroup(group);
		Host.run(100);
		// Flattened list position of a child: with group 0 collapsed and group 1 expanded, group
		// 1's child c sits at 1 + 1 + c, so the child index is row - group - 1; if Beijing were
		// child 2, the loop would stop at row 4.
		int row = group + 1;
		while (!"北京市".equals(cities.getExpandableListAdapter().getChild(group, row - group - 1)))
			row++;
		OfflineMapDownloadManager maps = OfflineMapDownloadManager.getInstance(screen);
		cities.performItemClick(null, row, 0);
		// The first tap queues Beijing, and the test expects it as the queue's first entry.
		OfflineMapCity beijing = maps.getQueuedCities().get(0);
		waitForState(beijing, DOWNLOADING);
		// A second tap on the same row pauses the download, and no map file exists while paused; a
		// third tap carries it to completion.
		cities.performItemClick(null, row, 0);
		waitForState(beijing, PAUSED);
		assertFalse(map.exists());
		cities.performItemClick(null, row, 0);
		waitForState(beijing, DOWNLOADED);
		assertTrue(map.exists());

		// the downloaded page: delete Beijing
		screen.findViewById(IdResources.offlinemap_download_manager).performClick();
		ExpandableListView downloaded = list(screen.getSupportFragmentManager().getFragments().get(1));
		downloaded.expandGroup(0);
		// Position 1 is the first child of the expanded group 0, and the dialog's positive button
		// confirms its deletion.
		downloaded.performItemClick(null, 1, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.run(500);
		assertFalse(map.exists());

		// off Wi-Fi, with the Wi-Fi-only setting off, the screen asks and the map downloads
		PreferenceManager.getDefaultSharedPreferences(screen).edit().putBoolean("pref_wifi_donwload_only", false).commit();
		shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
		screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		Host.run(500);
		// Back on the city list, the same list view and row are tapped; without Wi-Fi a dialog
		// asks first, and its positive button lets the download go ahead.
		screen.findViewById(IdResources.offlinemap_download_citylist).performClick();
		cities.performItemClick(null, row, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitForState(beijing, DOWNLOADED);
		assertTrue(map.exists());

		// the nationwide overview map on storage counts as downloaded when the maps are read again
		new File(map.getParentFile(), "China_largescale.aom").createNewFile();
		// The manager is destroyed so that the next getInstance reads the maps again, which is
		// when the new file is seen.
		maps.destroy();
		assertEquals(DOWNLOADED, OfflineMapDownloadManager.getInstance(screen).getNationwideCity().getState());
	}

	/**
	 * Polls for up to 200 rounds of 50 ms; the assertion then fails with the state actually
	 * reached.
	 */
	private static void waitForState(OfflineMapCity city, int state)
	{
		for (int i = 0; i < 200 && city.getState() != state; i++)
			Host.run(50);
		assertEquals(state, city.getState());
	}

	/**
	 * Each page fragment keeps its cities in the view with id IdResources.list.
	 */
	private static ExpandableListView list(Fragment page)
	{
		return (ExpandableListView) page.getView().findViewById(IdResources.list);
	}
}
