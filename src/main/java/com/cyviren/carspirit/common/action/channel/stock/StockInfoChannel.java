/*
 * Runs a voice channel that polls quotes for a saved list of stock codes and speaks them one at a
 * time as notifications. run posts mGetStockInfoRunnable, which joins the codes and calls
 * StockInfoClient.getStockInfo. The update listener stores each snapshot in mLastStockInfo and
 * schedules the next poll 10 s later. On the first snapshot after a start, it also schedules
 * speaking if auto-play is on. speakStockInfo broadcasts one stock's text, and the
 * MessageFinishedListener for that code queues the next stock or calls stop once the list is done.
 * The code list is persisted as JSON through readObject and writeObject.
 */
package com.cyviren.carspirit.common.action.channel.stock;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.cyviren.carspirit.common.DrawableResources;
import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.action.channel.stock.StockInfoClient.StockInfo;
import com.cyviren.carspirit.common.action.channel.stock.StockInfoClient.StockInfoUpdatedListener;
import com.cyviren.core.AudioFocusFactory;
import com.cyviren.core.device.KeyListener;
import com.cyviren.core.voicecore.ContactsProvider;
import com.cyviren.utils.VLog;
import com.cyviren.vdrivo.action.AbstractAction;
import com.cyviren.vdrivo.action.InitCompleteListener;
import com.cyviren.vdrivo.notification.MessageFinishedListener;
import com.cyviren.vdrivo.notification.NotificationQueue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StockInfoChannel extends AbstractAction {

	private ContactsProvider mTts = null;

	StockInfoClient mStockInfoClient = null;

	/**
	 * Bound to the main looper, so every posted runnable runs on the main thread.
	 */
	Handler mHandler = null;

	/**
	 * Gates both the update callback and the speak runnable, so work still queued after stop does
	 * nothing.
	 */
	boolean mIsRunning = false;

	private static final int GET_STOCK_INFO_INTERVAL = 10 * 1000; // 10s

	private static final int SPEAK_STOCK_INFO_INTERVAL = 5 * 1000; // 5s

	/**
	 * Pause between the end of one stock's message and the start of the next.
	 */
	private static final int SPEAK_EACH_STOCK_INFO_INTERVAL = 2 * 1000; // 2s

	/**
	 * Stock codes in polling and speaking order. addStock puts new codes at the front.
	 */
	List<String> mStockList = null;

	/**
	 * Null means no snapshot has arrived since the last start. The update listener uses that to
	 * detect the first result.
	 */
	List<StockInfoClient.StockInfo> mLastStockInfo = null;

	StockInfoClient.StockInfoUpdatedListener mStockInfoUpdatedListener = null;

	private NotificationQueue mNotificationCenter = null;

	// 执行查询股票代码的命令或者Intent时，是否自动进入播报
	boolean mAutoPlayWhenRun = true;

	// 进入休眠后，唤醒后，是否恢复之前的正在播报或符合状态
	private boolean mPlayBeforeExit = true;

	/**
	 * Set when speaking begins. stop copies it into mPlayBeforeExit so a resumed run can restore
	 * playback.
	 */
	boolean mIsPlaying = false;

	public StockInfoChannel(Context context, Class<?> mainActivityClass,
			ContactsProvider tts, AudioFocusFactory audioFactory,
			NotificationQueue notificationCenter) {
		super(context, mainActivityClass);
		mTts = tts;
		mNotificationCenter = notificationCenter;
		mId = 160002;
		mIcon = DrawableResources.icon_stock;
		mName = mContext.getString(StringResourceIds.action_stock_info_channel_name);
        mTtsResourceId = StringResourceIds.tts_action_stock_info_channel;
		mStockList = new ArrayList<String>();
		mStockInfoClient = new StockInfoClient();
		mHandler = new Handler(mContext.getMainLooper());
	}

	@Override
	protected void internal_init(InitCompleteListener listener) {
		super.internal_init(listener);
		// Defaults are added after load, so they fill the list only when nothing was restored.
		load();
		loadDefaultStockList();
	}

	@Override
	protected void internal_destroy() {
		super.internal_destroy();
	}

	@Override
	public void run() {
		super.run();
		mIsRunning = true;
		runHandler(mGetStockInfoRunnable, 0);

        openMainActivity();
	}

	Runnable mGetStockInfoRunnable = new Runnable() {
		@Override
		public void run() {
			// Joins the codes with commas, for example ["sh000001","sz399001"] gives
			// "sh000001,sz399001", and an empty list gives "".
			String stockString = "";
			for (int i = 0; i < mStockList.size(); i++) {
				stockString = stockString + mStockList.get(i);
				if (i < mStockList.size() - 1) {
					stockString = stockString + ",";
				}
			}
			VLog.debug("TEST", stockString);
			mStockInfoClient.getStockInfo(stockString);
		}
	};

	@Override
	public void run(JSONObject data) {
		boolean byKeyword = data.optBoolean("from_device");
		boolean byResume = data.optBoolean("resume_play_state");
		// auto_play defaults to true when absent. A resumed run overrides it with the playing
		// state saved by the last stop.
		boolean autoPlay = data.optBoolean("auto_play", true);
		if (byKeyword) {
			mTts.startTTS(getTTS(), null);
		}
		setStockInfoUpdateListener();
		mLastStockInfo = null;
		mCurrentIndex = 0;

		mAutoPlayWhenRun = autoPlay;
		if (byResume) {
			mAutoPlayWhenRun = mPlayBeforeExit;
		}
		run();
	}

	private void setStockInfoUpdateListener() {
		mStockInfoClient
				.setStockInfoUpdatedListener(new StockInfoUpdatedListener() {
					@Override
					public void onStockInfoUpdated(
							List<StockInfoClient.StockInfo> stockList) {
						if (mIsRunning) {
							// Only the first snapshot starts speaking, after
							// SPEAK_STOCK_INFO_INTERVAL / 5 = 1000 ms. Later snapshots just
							// refresh the data.
							if (mLastStockInfo == null) {
								mLastStockInfo = stockList;
								if (mAutoPlayWhenRun) {
									runHandler(mSpeakStockInfoRunnable, SPEAK_STOCK_INFO_INTERVAL / 5);
								}
							}
							mLastStockInfo = stockList;
							// Each result schedules the next poll, which keeps polling going every
							// 10 s while running.
							mHandler.postDelayed(mGetStockInfoRunnable,	GET_STOCK_INFO_INTERVAL);
							if (mStockInfoUpdatedListener != null) {
								mStockInfoUpdatedListener.onStockInfoUpdated(stockList);
							}
						}
					}
				});
	}

	@Override
	public void exit() {
		super.exit();
		stop();
	}

	final void stop() {
		mTts.stop();

		mIsRunning = false;
		// Records whether speech was active before clearing it, for the resume_play_state path in
		// run(JSONObject).
		mPlayBeforeExit = mIsPlaying;
		mIsPlaying = false;
		mHandler.removeCallbacks(mGetStockInfoRunnable);
		mHandler.removeCallbacks(mSpeakStockInfoRunnable);

		// Drops the finish listener and the notification for the stock being spoken, so its
		// callback cannot queue the next stock.
		mNotificationCenter.addListener(mCurrentCode, null);
		mNotificationCenter.removeNotification(mCurrentCode);

		mLastStockInfo = null;
		mStockInfoClient.setStockInfoUpdatedListener(null);
	}

	final void restart() {
		mIsRunning = true;
		// Unlike run(JSONObject), restart always auto-plays once the first snapshot arrives.
		mAutoPlayWhenRun = true;
		mLastStockInfo = null;
		mCurrentIndex = 0;
		setStockInfoUpdateListener();

		runHandler(mGetStockInfoRunnable, 0);
	}

	final void runHandler(Runnable runnable, int interval) {
		// Removing pending copies first leaves at most one queued instance of the runnable. An
		// interval of 0 posts it immediately.
		mHandler.removeCallbacks(runnable);
		if (interval == 0) {
			mHandler.post(runnable);
		} else {
			mHandler.postDelayed(runnable, interval);
		}
	}

	int mCurrentIndex = 0;

	private String mCurrentCode = "";

	Runnable mSpeakStockInfoRunnable = new Runnable() {
		@Override
		public void run() {
			if (mIsRunning) {
				speakStockInfo();
			}
		}
	};

	/**
	 * Indexed by digit place: index 0 is the ones unit and index 8 the hundred-millions unit, so
	 * getPrice handles up to nine integer digits.
	 */
	private static final int[] UNIT = { StringResourceIds.stock_price_unit_1, StringResourceIds.stock_price_unit_10,
			StringResourceIds.stock_price_unit_100, StringResourceIds.stock_price_unit_1000,
			StringResourceIds.stock_price_unit_10000, StringResourceIds.stock_price_unit_100000,
			StringResourceIds.stock_price_unit_1000000 , StringResourceIds.stock_price_unit_10000000
			, StringResourceIds.stock_price_unit_100000000};
	
	final void speakStockInfo() {
		mIsPlaying = true;
		if (mLastStockInfo != null) {
			// Wraps to the first stock if a refresh shrank the list below the saved index.
			if (mCurrentIndex >= mLastStockInfo.size()) {
				mCurrentIndex = 0;
			}
			StockInfo info = mLastStockInfo.get(mCurrentIndex);
			
			String price = getPrice(info.price);

			String priceString = mContext.getString(StringResourceIds.tts_stock_current_price);
			// For these two codes the value is spoken as points. The price is truncated to an int,
			// everything from the yuan unit on is cut, and the point unit is appended.
			if (info.code.equals("sh000001") || info.code.equals("sz399001")) {
				price = getPrice((int)info.price);
				price = price.substring(0, price.indexOf(mContext.getString(StringResourceIds.stock_price_yuan)));
				price = price + " " + mContext.getString(StringResourceIds.stock_price_point);
				priceString = mContext.getString(StringResourceIds.tts_stock_current_point);
			}
			
			String text = info.name + ":" + priceString + price;
			
			// The sign of change picks the up, down or unchanged wording. The down case speaks the
			// absolute percentage.
			if (info.change > 0) {
				text += (mContext.getString(StringResourceIds.tts_stock_up_percentage) + info.percentage);
			} else if (info.change < 0) {
				text += (mContext.getString(StringResourceIds.tts_stock_down_percentage) + Math.abs(info.percentage));
			} else {
				text += mContext.getString(StringResourceIds.tts_stock_no_change);
			}

			mCurrentCode = info.code;
				
			Intent data = new Intent();
			data.setPackage(mContext.getPackageName());
			data.setAction("com.cyviren.vdrivo.notification_action");
			data.putExtra("type", 102);

			JSONObject jsonData = new JSONObject();
			try {
				jsonData.put("id", mCurrentCode);
				jsonData.put("text", text);
				data.putExtra("data", jsonData.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// Advanced before the broadcast, so the finish listener compares the next index with
			// the list size.
			mCurrentIndex++;
			
			mContext.sendOrderedBroadcast(data, null);

			mNotificationCenter.addListener(mCurrentCode, new MessageFinishedListener() {
				@Override
				public void onMessageFinished(String id) {
					if (mIsRunning) {
						if (mCurrentIndex < mLastStockInfo.size()) {
							// Moves on to the next stock after 2 s. Once the last stock is spoken,
							// playback stops after a single pass.
							runHandler(mSpeakStockInfoRunnable, SPEAK_EACH_STOCK_INFO_INTERVAL);
						} else {
							stop();
						}
					}
				}
			});
		}
	}

	public void setStockInfoUpdatedListener(StockInfoUpdatedListener listener) {
		mStockInfoUpdatedListener = listener;
	}

	public void addStock(String code) {
		// Duplicates are ignored, but an immediate poll and a save still happen.
		if (!mStockList.contains(code)) {
			mStockList.add(0, code);
		}
		
		runHandler(mGetStockInfoRunnable, 0);
		
		save();
	}

	public void removeStock(String code) {
		// No poll is triggered, so the removed code disappears from the data at the next scheduled
		// poll.
		mStockList.remove(code);
		save();
	}

	public List<StockInfo> getStockInfoList() {
		return mLastStockInfo;
	}

	@Override
	protected void setupOnKeyPressedListener() {
		mOnKeyPressedListener = new KeyListener() {
			@Override
			public boolean onKeyPressed(int keyCode) {
				// That key code toggles between stop and restart. Every key returns true,
				// consumed, including the ones that are not handled.
				if (keyCode == 1005) {
					if (mIsPlaying) {
						stop();
					} else {
						restart();
					}
				}
				return true;
			}
		};
	}

	private void loadDefaultStockList() {
		if (mStockList.isEmpty()) {
			mStockList.add("sh000001");// 上证指数 
			mStockList.add("sz399001");// 深圳成指
		}
	}

	/**
	 * Spells a price with a unit after each non-zero digit. For 12.5, the digit loop gives 1,
	 * unit-10, 2, unit-1, then yuan is appended, and the decimal 5 gets the jiao unit.
	 */
	private String getPrice(double p) 
	{
		String result = "";

		String s = String.valueOf(p);
		String integer = s.substring(0, s.indexOf("."));
		String decimal = s.substring(s.indexOf(".") + 1);

		int value;
		String unit = "";
		for (int i = 0; i < integer.length(); i++) 
		{
			value = Integer.valueOf(String.valueOf(integer.charAt(i)));
			result += value;

			if (value != 0) 
			{
				unit = mContext.getString(UNIT[integer.length() - 1 - i]);
				result += unit;
			}
		}

		int index = 0;
		// Trims trailing '0' characters left by zero digits. For 100.0 this gives "1" plus
		// unit-100, and because the decimal is "0", "0" is appended after yuan.
		for (int i = result.length() - 1; i >= 0; i--) 
		{
			if (result.charAt(i) != '0') 
			{
				index = i + 1;
				break;
			}
		}

		result = result.substring(0, index) + mContext.getString(StringResourceIds.stock_price_yuan);

		
		if (decimal.charAt(0) != '0') 
		{
			result +=    decimal.charAt(0) 
					   + mContext.getString(StringResourceIds.stock_price_jiao) 
					   + decimal.substring(1);
		} 
		else 
		{
			result += decimal;
		}
		
		return result;
	}

	@Override
	protected void readObject(JSONObject obj) {
		// Clears the list first. A missing "stock_list" key leaves it empty, and
		// loadDefaultStockList then refills it.
		mStockList.clear();
		JSONArray array;
		try {
			array = obj.getJSONArray("stock_list");
			for (int i = 0; i < array.length(); i++) {
				String stock = array.getJSONObject(i).optString("stock");
				if (stock != null && !stock.isEmpty()) {
					mStockList.add(stock);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void writeObject(JSONObject obj) {
		// Writes {"stock_list":[{"stock":code},...]} in list order, the shape readObject expects.
		JSONArray array = new JSONArray();

		try {
			for (String stock : mStockList) {
				JSONObject cell = new JSONObject();
				cell.put("stock", stock);
				array.put(cell);
			}
			obj.put("stock_list", array);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
