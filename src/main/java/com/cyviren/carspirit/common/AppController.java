/*
 * Holds the app's long-lived components and runs their start-up and shut-down. The account
 * service, navigation adapter, screen keeper, music player, cache manager, song downloader and
 * main activity are injected through setters; start() and stop() skip any that are still null, so
 * setters must run before them. start() loads default preferences, registers a preference listener
 * and initialises the cache and downloader; stop() flushes, releases and saves them. The running
 * flag and worker field are shared with PeriodicTask, which clears worker when its loop ends.
 */
package com.cyviren.carspirit.common;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.cyviren.carspirit.common.action.channel.ChannelAction;
import com.cyviren.carspirit.common.action.channel.online.SongDownloader;
import com.cyviren.carspirit.common.device.BluetoothBroadcastReceiver;
import com.cyviren.carspirit.common.player.MusicPlayer;
import com.cyviren.carspirit.common.user.AccountService;
import com.cyviren.carspirit.common.utility.CachedManager;
import com.cyviren.carspirit.common.utility.UpdateChannelAlarmReceiver;
import com.cyviren.core.RouteEngine;
import com.cyviren.core.device.NavigationAdapter;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.location.LocationTracker;
import com.cyviren.vdrivo.utility.ScreenKeeper;

/** CarSpirit 的 AppLauncher */
public class AppController extends RouteEngine
{
	/** 程序 Context */
	protected Context 				context 		= null;
	/** 用户对象 */
	private AccountService 			user 			= null;
	/**
	 * Flushed during stop(); no other method here uses it.
	 */
	private NavigationAdapter 		actionHost 		= null;
	/** 屏幕控制 */
	private ScreenKeeper 		screenHelper 	= null;
	/** 音频播放器 */
	private MusicPlayer 		player 			= null;
	/**
	 * Its cache is loaded in start() and saved near the end of stop(), after the player and
	 * activity are released.
	 */
	private CachedManager 	serviceHolder 	= null;
	/** 在线歌曲下载 */
	private SongDownloader 			downloader 		= null;
	/** 主界面 Activity*/
	private Activity				activity 		= null;
	/** 指定的主界面 Activity */
	private Class<?>				targetClass		= null;
	/**
	 * PeriodicTask sets this true when its loop begins and checks it on every pass; stop() sets it
	 * false to end the loop.
	 */
	boolean running = false;
	/**
	 * Null whenever no periodic thread is running, because PeriodicTask resets it on exit; this
	 * lets startPeriodicTask start a new thread later.
	 */
	Thread worker = null;

	/** 设置变化的监听器 */
	private SharedPreferences.OnSharedPreferenceChangeListener	prefListener	= new PreferenceChangeListener(this);


	/**
	 * constructor
	 * 
	 * @param context android context
	 */
	public AppController(Context context)
	{
		this.context = context;
	}

	@Override
	public void start()
	{
		// 装载预设的参数
		PreferenceManager.setDefaultValues(context, XmlRes.setting, false);

		// 获取设置
		SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
		// Kept in a field because Android's SharedPreferences does not hold a strong reference to
		// registered listeners.
		shared.registerOnSharedPreferenceChangeListener(prefListener);
		// The listener only reacts to later changes, so the stored auto-start value is applied
		// once here; a missing key counts as disabled.
		setBluetoothEnabled(shared.getBoolean("app_auto_start", false));

		if (serviceHolder != null)
			serviceHolder.loadCache();
		// 初始化在线下载模块
		if (downloader != null)
			downloader.init();

		// 启动频道定时更新任务
		UpdateChannelAlarmReceiver.scheduleAlarm(context);
	}

	@Override
	public void stop()
	{
		// Cleared before the interrupt, so the loop cannot begin another pass after waking.
		running = false;

		if (worker != null)
			worker.interrupt();
		
		com.cyviren.amapnavi.sdknavi.OfflineMapDownloadManager.getInstance(context).destroy();

		if (actionHost != null)
			actionHost.flush();

		if (screenHelper != null)
			screenHelper.release();

		if (player != null)
			player.release();

		// The reference is dropped after finish() so a second stop() does not finish the same
		// activity again.
		if (activity != null)
		{
			activity.finish();
			activity = null;
		}

		if (serviceHolder != null)
			serviceHolder.saveCache();

		if (downloader != null)
			downloader.destroy();
	}

	/**
	 * Called by PreferenceChangeListener for "keep_screen_on": true acquires and false releases;
	 * without a screen keeper nothing happens.
	 */
	void setScreenOn(boolean value)
	{
		if (screenHelper != null)
		{
			if (value == true)
				screenHelper.acquire();
			else
				screenHelper.release();
		}
	}

	/**
	 * Turns the BluetoothBroadcastReceiver component on or off, so the system only delivers its
	 * broadcasts while "app_auto_start" is true; DONT_KILL_APP keeps the process running through
	 * the change.
	 */
	void setBluetoothEnabled(Boolean value)
	{
		int status = (value) ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
		try
		{
			ComponentName receiverName = new ComponentName(context, BluetoothBroadcastReceiver.class);
			// Any exception from the package manager is swallowed and the component keeps its
			// previous state.
			context.getPackageManager().setComponentEnabledSetting(receiverName, status, PackageManager.DONT_KILL_APP);
		}
		catch (Exception ex) { }
	}

	/**
	 * 设置用户对象
	 * 
	 * @param user
	 */
	public void setUser(AccountService user)
	{
		this.user = user;
	}

	/**
	 * 返回用户对象
	 * 
	 * @return
	 */
	public AccountService getUser()
	{
		return user;
	}

	/** 设定 ScreenHelper */
	public void setScreenHelper(ScreenKeeper helper)
	{
		screenHelper = helper;
	}

	/** 设定 AbstractActionHost */
	public void setActionHost(NavigationAdapter host)
	{
		actionHost = host;
	}

	/** 设定 MusicPlayer */
	public void setPlayer(MusicPlayer player)
	{
		this.player = player;
	}

	/** 设置主 Activity */
	public void setActivity(Activity activity)
	{
		this.activity = activity;
	}

	public Activity getActivity()
	{
		return activity;
	}

	public void resumeChannel()
	{
		// Action id 160000 is looked up each time; if none is registered, the call does nothing.
		ChannelAction channelAction = (ChannelAction) ServiceLocator.getDevice().getAction(160000);
		if (channelAction != null)
		{
			channelAction.init(null);
			channelAction.startMainActivity();
		}
	}

	public void setServiceHolder(CachedManager serviceHolder)
	{
		this.serviceHolder = serviceHolder;
	}

	public void setDownloader(SongDownloader downloader)
	{
		this.downloader = downloader;
	}
	
	public void setTargetClass(Class<?> cls)
	{
		this.targetClass = cls;
	}
	
	public Class<?> getTargetClass()
	{
		return targetClass;
	}
	
	public void startPeriodicTask(LocationTracker schedular)
	{
		// Only one worker runs at a time; calls made while worker is non-null are ignored.
		if (worker == null)
		{
			worker = new Thread(new PeriodicTask(this,schedular));
			worker.start();
		}
	}
}
