/*
 * Saves two places through one LocationHistory, then reads them back through a new one on the same
 * context. It checks that names, texts and exact coordinates survive, newest first, and that a
 * removal is persisted as well.
 */
package com.cyviren.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.cyviren.core.location.GeoPoint;
import com.cyviren.vdrivo.datasearch.result.PlaceItem;
import com.cyviren.vdrivo.location.LocationHistory;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The JSON storage round trip, through the location history that navigation keeps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JSONStorageObjectTest {

	@Test
	public void placesSavedByOneHistoryAreLoadedByANewOne() {
		Context context = RuntimeEnvironment.getApplication();
		LocationHistory history = new LocationHistory(context);
		// Chinese text checks that non-ASCII characters survive the JSON round trip.
		history.add("天安门", "北京市东城区长安街", new GeoPoint(39.908722, 116.397499));
		// The second save replaces the file the first one wrote
		history.add("Airport", "Terminal 3", new GeoPoint(40.0799, 116.6031));

		// A fresh instance holds nothing in memory, so whatever it returns was read from storage.
		List<PlaceItem> loaded = new LocationHistory(context).getItems();
		assertEquals(2, loaded.size());
		// The later addition comes first.
		assertEquals("Airport", loaded.get(0).getName());
		assertEquals("Terminal 3", loaded.get(0).getText());
		assertEquals("天安门", loaded.get(1).getName());
		assertEquals("北京市东城区长安街", loaded.get(1).getText());
		// A delta of 0 requires the coordinates to come back exactly as stored.
		assertEquals(39.908722, loaded.get(1).getLocation().getLatitude(), 0);
		assertEquals(116.397499, loaded.get(1).getLocation().getLongitude(), 0);

		// Removal matches by coordinates only, using a new GeoPoint equal to the stored one.
		history.removeByLocation(new GeoPoint(40.0799, 116.6031));
		loaded = new LocationHistory(context).getItems();
		assertEquals(1, loaded.size());
		assertEquals("天安门", loaded.get(0).getName());
	}
}
