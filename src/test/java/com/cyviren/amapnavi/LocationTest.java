package com.cyviren.amapnavi;

import static org.junit.Assert.assertTrue;

import com.amap.api.standin.Gps;
import com.velmevia.youkong.Host;
import com.velmevia.youkong.ble.BleChannelMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The position, its city on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest
{
	@Test
	public void aPositionBecomesTheCityOnTheHomeScreen() throws Exception
	{
		BleChannelMainActivity home = Host.loginToHome();
		Gps.setPosition(39.9087, 116.3975);
		Host.run(1000);
		assertTrue(Host.texts(home).toString(), Host.texts(home).contains("北京市"));
		// a later fix in another city shows that city
		Gps.setPosition(31.2397, 121.4997);
		Host.run(1000);
		assertTrue(Host.texts(home).toString(), Host.texts(home).contains("上海市"));
	}
}
