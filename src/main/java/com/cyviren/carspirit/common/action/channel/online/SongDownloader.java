/*
 * Singleton that downloads channel songs one at a time on a background HandlerThread. Public calls
 * post messages that handleMessage sends on to the internal_* methods, so queue changes run in the
 * order they were posted. mProviderList holds channels waiting to download and mDownloadingChannel
 * the one being worked on. downloadNextSong asks that channel for its next song and posts it, and
 * moves to another channel when it has none left. mDownloadList holds running DownloadTasks keyed
 * by song id and is capped at MAX_DOWNLOAD_THREAD; each task removes itself when it finishes and
 * calls downloadNextSong. A Wifi broadcast receiver pauses everything on disconnect, and on
 * connect resumes and schedules a channel update; init must run before any posting method, because
 * it creates mHandler.
 */
package com.cyviren.carspirit.common.action.channel.online;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.preference.PreferenceManager;

import com.cyviren.carspirit.common.player.OnlineSong;
import com.cyviren.carspirit.common.utility.UpdateChannelIntentService;
import com.cyviren.utils.VLog;
import com.cyviren.vdrivo.ServiceLocator;

import java.io.File;
import java.io.FilenameFilter;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Timer;
import java.util.TimerTask;

public class SongDownloader implements Callback{

	private static final String TAG = "SongDownloader"; 
	
	private static final int MESSAGE_DOWNLOAD = 1;
	private static final int MESSAGE_PAUSE = 2;
	private static final int MESSAGE_CANCEL = 3;
	private static final int MESSAGE_PAUSE_ALL = 4;
	private static final int MESSAGE_RESUME = 5;
	private static final int MESSAGE_REMOVE = 6;
	private static final int MESSAGE_DOWNLOAD_SONG = 7;
	
	/**
	 * downloadSong starts no new task while mDownloadList holds this many, so with 1 each song
	 * waits for the one before it to leave the map.
	 */
	private static final int MAX_DOWNLOAD_THREAD = 1;
	
	public interface OnSongStatusChangedListener {
		public void onStatusChanged();
	}
	
	/**
	 * Created lazily and without locking; the Context from the first call is kept for the life of
	 * the singleton.
	 */
	private static SongDownloader mInstance = null;
	
	Context mContext = null;
	
	/**
	 * Waiting channels keyed by channel id; because this is a HashMap, downloadNextSong picks
	 * channels in hash order, not in the order they were added.
	 */
	private Map<Long, OnlineSongProvider> mProviderList = new HashMap<Long, OnlineSongProvider>();
	OnlineSongProvider mDownloadingChannel = null;

	/**
	 * Running tasks keyed by song id; the internal methods and DownloadTask.onFinisDownload change
	 * it inside synchronized(mDownloadList).
	 */
	Map<Long, DownloadTask> mDownloadList = new HashMap<Long, DownloadTask>();
	
	/**
	 * One listener per song id; adding another for the same id replaces the first.
	 */
	Map<Long, OnSongStatusChangedListener> mOnSongStatusChangedListenerList = new HashMap<Long, OnSongStatusChangedListener>();

	private Looper mLooper = null;
	private Handler mHandler = null;
	private boolean mIsInitialized = false;
	
	
	private Timer mCheckSongUpdateTimer = null;
	
	private BroadcastReceiver mWifiStateChangedReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) 
		{
			// Listens for an app-specific broadcast: on connect it schedules the update service
			// and resumes downloads, on disconnect it pauses every download.
			if (intent.getAction().equals("com.cyviren.wifi.state_change")) 
			{
				if (intent.getBooleanExtra("ConnectionState", false)) 
				{
					VLog.warn(TAG, "WIFI is connected");
					scheduleUpdate();
					resume();
				}
				else 
				{
					VLog.warn(TAG, "WIFI is disconnected, stop downloading");
					pauseAll();
				}
			}
		}
		
	};
	
	public static SongDownloader getInstance(Context context){
		if(mInstance == null){
			mInstance = new SongDownloader(context);
		}
		VLog.debug(TAG, "downloader: " + mInstance);
		return mInstance;
	}
	
	private SongDownloader(Context context){
		mContext = context;
	}
	
	public void addOnSongStatusChangedListener(long songId, OnSongStatusChangedListener listener){
		mOnSongStatusChangedListenerList.put(songId, listener);
	}
	
	public void removeOnSongStatusChangedListener(long songId){
		mOnSongStatusChangedListenerList.remove(songId);
	}
	
	/**
	 * Guarded by mIsInitialized, so calling it again does nothing. It also deletes ".tmp" files
	 * left in the song directory, since a run that ended mid-download leaves its partial file
	 * behind.
	 */
	public void init(){
		if(!mIsInitialized)
		{
			mIsInitialized = true;
			mContext.registerReceiver(mWifiStateChangedReceiver,
					new IntentFilter("com.cyviren.wifi.state_change"));
			HandlerThread handlerThread = new HandlerThread(TAG, 
					Process.THREAD_PRIORITY_BACKGROUND);
			handlerThread.start();
			mLooper = handlerThread.getLooper();
			mHandler = new Handler(mLooper, this);

			// remove unfinished downloads left from an earlier run
			File songDir = mContext.getExternalFilesDir("song");
			File[] f = songDir == null ? new File[0] : songDir.getAbsoluteFile().listFiles(new FilenameFilter() {

				@Override
				public boolean accept(File dir, String filename) {
					return filename.toLowerCase().endsWith(".tmp");
				}
			});

			for(int i=0; i<f.length; i++)
				f[i].delete();
		}
		
	}
	
	/**
	 * Quitting the looper drops any queued messages; resetting the flag lets init build a new
	 * HandlerThread later.
	 */
	public void destroy(){
		if(mIsInitialized)
		{
			mContext.unregisterReceiver(mWifiStateChangedReceiver);
			if (mLooper != null){
				mLooper.quit();
				mLooper = null;
			}

			mProviderList.clear();
			mDownloadingChannel = null;

			for(Entry<Long, DownloadTask> entry: mDownloadList.entrySet()){
				if(entry.getValue() != null)
					entry.getValue().cancel();
			}
			mDownloadList.clear();
			mOnSongStatusChangedListenerList.clear();
			mIsInitialized = false;
		}
		
	}
	
	/**
	 * These only post messages, so they return at once and the work runs in posting order on the
	 * handler thread.
	 */
	public void download(OnlineSongProvider provider){
		mHandler.sendMessage(mHandler.obtainMessage(MESSAGE_DOWNLOAD, provider));
	}

	public void remove(OnlineSongProvider provider){
		mHandler.sendMessage(mHandler.obtainMessage(MESSAGE_REMOVE, provider));
	}
	
	public void pause(OnlineSong song){
		mHandler.sendMessage(mHandler.obtainMessage(MESSAGE_PAUSE, song));
	}
	
	public void cancel(OnlineSong song){
		mHandler.sendMessage(mHandler.obtainMessage(MESSAGE_CANCEL, song));
	}

	/**
	 * Posting instead of calling directly means that when a finishing task calls downloadNextSong,
	 * the next task is still created on the handler thread.
	 */
	private void downloadSongWithHandler(OnlineSong song) {
		mHandler.sendMessage(mHandler.obtainMessage(MESSAGE_DOWNLOAD_SONG, song));
	}

	/**
	 * A provider whose channel id is already queued is not replaced; the channel starts at once
	 * only when no channel is being downloaded, otherwise it waits in the queue.
	 */
	private void internal_download(OnlineSongProvider provider){

		synchronized (mProviderList) {
			long id = provider.getChannelId();
			if(!mProviderList.containsKey(id)){
				mProviderList.put(id, provider);
			}
		}
		
		synchronized(this){
			if(mDownloadingChannel == null){
				downloadChannel(provider);
			}
		}
		
	}

	/**
	 * Drops the channel from the queue, clears it as the current channel if it matches, and
	 * cancels its running tasks; if nothing is left running, the next song is requested.
	 */
	private void internal_remove(OnlineSongProvider provider){

		synchronized (mProviderList) {
			long id = provider.getChannelId();
			if(mProviderList.containsKey(id)){
				mProviderList.remove(id);
			}
			if(mDownloadingChannel != null && mDownloadingChannel.getChannelId() == id){
				mDownloadingChannel = null;
			}
		}

		synchronized (mDownloadList){
			for(Entry<Long, DownloadTask> entry: mDownloadList.entrySet()){
				DownloadTask task = entry.getValue();
				if(task.getChannelId() == provider.getChannelId()) {
					task.cancel();
					mDownloadList.remove(entry.getKey());
				}
			}
			if(mDownloadList.isEmpty())
				downloadNextSong();
		}

	}
	
	/**
	 * The status is set in memory and sent to the listener even when no task existed for the song;
	 * nothing is written to the content provider here.
	 */
	private void internal_pause(OnlineSong song){
		
		synchronized (mDownloadList) {
			if(mDownloadList.containsKey(song.id)){
				DownloadTask task = mDownloadList.get(song.id);
				if(task != null){
					task.cancel();
				}
				mDownloadList.remove(song.id);
				downloadNextSong();
			}
		}
		
		// paused
		song.status = 3;
		if(mOnSongStatusChangedListenerList.containsKey(song.id)){
			mOnSongStatusChangedListenerList.get(song.id).onStatusChanged();
		}
	}
	
	private void internal_cancel(OnlineSong song){
		
		synchronized (mDownloadList) {
			if(mDownloadList.containsKey(song.id)){
				DownloadTask task = mDownloadList.get(song.id);
				if(task != null){
					task.cancel();
				}
				mDownloadList.remove(song.id);
				downloadNextSong();
			}
		}
		
		// canceled
		song.status = 4;
		if(mOnSongStatusChangedListenerList.containsKey(song.id)){
			mOnSongStatusChangedListenerList.get(song.id).onStatusChanged();
		}
	}
	

	/**
	 * Clears the current channel and every running task but keeps mProviderList, so
	 * internal_resume can pick the channels up again; each provider gets download status 4.
	 */
	private void internal_pauseAll() {
		mDownloadingChannel = null;
		synchronized (mDownloadList) {
			for(Entry<Long, DownloadTask> entry: mDownloadList.entrySet()){
				if(entry.getValue() != null)
					entry.getValue().cancel();
			}
			mDownloadList.clear();
		}

		synchronized (mProviderList) {
			for(Entry<Long, OnlineSongProvider> entry: mProviderList.entrySet()){
				OnlineSongProvider provider = entry.getValue();
				if(provider != null)
					provider.updateDownloadStatus(4);
			}
		}
	}

	/**
	 * Runs any tasks still in the map again; after internal_pauseAll the map is empty, so this
	 * falls through to downloadNextSong. Each provider then gets status 5.
	 */
	private void internal_resume() {

		synchronized (mDownloadList) {
			for(Entry<Long, DownloadTask> entry: mDownloadList.entrySet()){
				if(entry.getValue() != null)
					entry.getValue().execute();
			}

			if(mDownloadList.isEmpty())
				downloadNextSong();
		}

		synchronized (mProviderList) {
			for(Entry<Long, OnlineSongProvider> entry: mProviderList.entrySet()){
				OnlineSongProvider provider = entry.getValue();
				if(provider != null)
					provider.updateDownloadStatus(5);
			}
		}
	}

	private void internal_downloadSong(OnlineSong song) {
		downloadSong(song);
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch(msg.what){
		case MESSAGE_DOWNLOAD:
			internal_download((OnlineSongProvider)msg.obj);
			break;
		case MESSAGE_REMOVE:
			internal_remove((OnlineSongProvider)msg.obj);
			break;
		case MESSAGE_DOWNLOAD_SONG:
			internal_downloadSong((OnlineSong)msg.obj);
			break;
		case MESSAGE_PAUSE:
			internal_pause((OnlineSong)msg.obj);
			break;
		case MESSAGE_CANCEL:
			internal_cancel((OnlineSong)msg.obj);
			break;
		case MESSAGE_PAUSE_ALL:
			internal_pauseAll();
			break;
		case MESSAGE_RESUME:
			internal_resume();
			break;
		}
		return false;
	}

	/**
	 * Example: with channels 7 and 9 queued and none current, the first key in hash order is
	 * taken, say 7. If 7 returns a song it is posted; if it returns null, 7 is removed and the
	 * method recurses to 9. When the queue is empty the current channel stays null and the chain
	 * stops.
	 */
	final void downloadNextSong(){
		if(mDownloadingChannel == null){

			synchronized (mProviderList) {
				if(!mProviderList.isEmpty()){
					Object[] keys = mProviderList.keySet().toArray();
					Long id = (Long) keys[0];

					if(id != null){
						mDownloadingChannel = mProviderList.get(id);
					}
				}
			}
		}

		if(mDownloadingChannel != null){
			OnlineSong song = mDownloadingChannel.getDonloadSong();
			if(song != null){
				downloadSongWithHandler(song);
			}else{
				VLog.debug(TAG, "Channel:"+mDownloadingChannel.getChannelId()+" download complete, download next channel");
				//this channel is done, download next channel
				synchronized (mProviderList) {
					mProviderList.remove(mDownloadingChannel.getChannelId());
				}
				mDownloadingChannel = null;
				downloadNextSong();
			}
		}
	}
	
	private void downloadChannel(OnlineSongProvider provider) {

		mDownloadingChannel = provider;
		downloadNextSong();
	}
	
	private boolean isWifiDownloadOnly(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
		// Treated as wifi-only when the preference has never been set.
		return prefs.getBoolean("pref_wifi_donwload_only", true);
	}
	
	public final boolean isDownloadAllowed(){
		return ((ServiceLocator.getPrefs().isWifiConnected()) || !isWifiDownloadOnly());
	}
	
	/**
	 * No task is created if the song already has one, if downloads are not allowed, or if the slot
	 * is taken; execute runs outside the lock.
	 */
	private void downloadSong(OnlineSong song) {
		if(song == null){
			return;
		}
		
		VLog.debug(TAG, "download: "+song.title);
		DownloadTask task = null;
		synchronized (mDownloadList) {
			if(!mDownloadList.containsKey(song.id)){
				if(isDownloadAllowed()){
					if(mDownloadList.size() < MAX_DOWNLOAD_THREAD){
						task = new DownloadTask(this, mContext, song);
						mDownloadList.put(song.id, task);
					}
				}
			}
		}
		
		if(task != null){
			task.execute();
		}

	}
	
	/**
	 * Cancelling the previous timer means several connects within 5 s start the update service
	 * only once; the timer thread is a daemon.
	 */
	final void scheduleUpdate(){
		if(mCheckSongUpdateTimer != null){
			mCheckSongUpdateTimer.cancel();
			mCheckSongUpdateTimer = null;
		}
		
		mCheckSongUpdateTimer = new Timer(true);
		mCheckSongUpdateTimer.schedule(new TimerTask() {
			
			@Override
			public void run() {
				VLog.debug(TAG, "start update service");
				Intent intent = new Intent(mContext, UpdateChannelIntentService.class);
				mContext.startService(intent);			
			}
		}, 5*1000);
	}
	
	final void pauseAll(){
		mHandler.sendMessage(mHandler.obtainMessage(MESSAGE_PAUSE_ALL, null));
	}
	
	final void resume(){
		mHandler.sendMessage(mHandler.obtainMessage(MESSAGE_RESUME, null));
	}
		
}
