/*
 * Checks that the stock channel reads its stocks aloud and that a stock found through the search
 * joins the list. Before the device starts, the quote data is changed so that one of the two
 * starting stocks gets no quote, and the first spoken text must come from the other. The search
 * screen's result is then handed to the channel screen by hand, and the OK key starts a second
 * reading pass that must speak the new stock.
 */
package com.cyviren.carspirit.common.action;

import static com.cyviren.carspirit.common.action.OnlineChannelsDevice.device;
import static com.cyviren.carspirit.common.action.OnlineChannelsDevice.spoken;
import static com.cyviren.carspirit.common.action.OnlineChannelsDevice.tap;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.action.channel.ChannelAction;
import com.cyviren.carspirit.common.action.channel.stock.AddStockActivity;
import com.cyviren.carspirit.common.action.channel.stock.StockInfoChannelActivity;
import com.cyviren.vdrivo.ServiceLocator;
import com.iflytek.tts.TtsService.Tts;
import com.velmevia.youkong.Host;
import com.velmevia.youkong.ble.BleChannelMainActivity;

import stubserver.StubServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/** The stock channel (160002), its list and the stock search. */
@RunWith(RobolectricTestRunner.class)
public class StockChannelTest
{
	@Test
	public void aStockAddedThroughTheSearchIsPolledAndSpoken() throws Exception
	{
		// the quote server doesn't know 深证成指, one of the two stocks the channel starts with: the other is read
		InputStream in = StubServer.class.getResourceAsStream("/server/stocks.json");
		JSONObject data = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
		in.close();
		// Index 1 of the stocks array is removed from an in-memory copy, which is written to a
		// temp folder, so the bundled resource stays unchanged.
		data.getJSONArray("stocks").remove(1);
		File folder = Files.createTempDirectory("stocks").toFile();
		Files.write(new File(folder, "stocks.json").toPath(), data.toString().getBytes("UTF-8"));
		StubServer.setDataDir(folder);
		device();
		BleChannelMainActivity home = Host.loginToHome();
		ChannelAction hub = (ChannelAction) ServiceLocator.getDevice().getAction(160000);
		tap(home, hub.getActionById(160002).getName());
		StockInfoChannelActivity stocks = Host.waitFor(StockInfoChannelActivity.class, 2000);
		for (int i = 0; i < 50 && !spoken("上证指数:"); i++)
			Host.run(200);
		// The data folder is cleared only after the remaining stock was spoken, so the search
		// below reads the server's full data.
		StubServer.setDataDir(null);
		assertTrue(Tts.getSpokenTexts().toString(), spoken("上证指数:"));

		tap(stocks, stocks.getString(StringResourceIds.text_add_stock));
		AddStockActivity search = Host.waitFor(AddStockActivity.class, 2000);
		((EditText) search.findViewById(ViewIds.edittext_searchbox_search_input)).setText("600036");
		Host.run(1000);
		tap(search, "招商银行");
		// Robolectric does not pass an activity's result to its caller, so the search screen's
		// result code and intent are delivered to the stock screen through receiveResult.
		shadowOf(stocks).receiveResult(new Intent(stocks, AddStockActivity.class), shadowOf(search).getResultCode(),
				shadowOf(search).getResultIntent());
		Host.run(300);

		// the first pass is over; OK on the remote reads the list again, the new stock first
		ServiceLocator.getSmsHandler().dispatchKey(1005);
		for (int i = 0; i < 50 && !spoken("招商银行:"); i++)
			Host.run(200);
		assertTrue(Tts.getSpokenTexts().toString(), spoken("招商银行:"));
		assertTrue(Host.texts(stocks).toString(), Host.texts(stocks).contains("32.41"));
	}
}
