/*
 * Process-wide single instance that holds the shared dependencies of the channels and builds
 * channel actions from them. initialize must run first, because createAction, createOnlineProvider
 * and initHotMusic all read the fields it sets. createAction maps id 1 to an OnlineChannel that
 * plays through OnlineMediaPlaybackActivity, and id 2 to a PreviewOnlineChannel opened from
 * AddChannelCategoryActivity; any other id gives null. Two URIs are also stored here so other code
 * can set and read them.
 */
package com.cyviren.carspirit.common.action.channel;

import android.content.Context;
import android.net.Uri;

import com.cyviren.carspirit.common.action.channel.citymusic.CategorySongProvider;
import com.cyviren.carspirit.common.action.channel.hotmusic.HotMusicProvider;
import com.cyviren.carspirit.common.action.channel.online.ChannelInfoClient;
import com.cyviren.carspirit.common.action.channel.online.OnlineChannel;
import com.cyviren.carspirit.common.action.channel.online.OnlineSongProvider;
import com.cyviren.carspirit.common.action.channel.online.PreviewOnlineChannel;
import com.cyviren.carspirit.common.action.channel.online.PreviewOnlineSongProvider;
import com.cyviren.carspirit.common.action.channel.online.SongDownloader;
import com.cyviren.carspirit.common.player.MusicPlayer;
import com.cyviren.carspirit.common.ui.OnlineMediaPlaybackActivity;
import com.cyviren.core.AudioFocusFactory;
import com.cyviren.core.voicecore.ContactsProvider;
import com.cyviren.vdrivo.action.AbstractAction;

public class ChannelManager {

	private static ChannelManager instance = null;

	private ChannelManager() {

	}

	/**
	 * Created on the first call; later calls return the same object.
	 */
	public static ChannelManager getInstance() {
		if (instance == null)
			instance = new ChannelManager();

		return instance;
	}

	public void initialize(Context context, MusicPlayer player,
			AudioFocusFactory focusFactory, SongDownloader downloader,
			ChannelInfoClient infoClient, ContactsProvider session) {
		this.context = context;
		this.player = player;
		// The focus factory is kept as settings and handed to each channel as its settings
		// argument.
		this.settings = focusFactory;
		this.downloader = downloader;
		this.infoClient = infoClient;
		this.session = session;
	}

	/**
	 * Uses the context and downloader set by initialize; if it is called earlier, the provider
	 * receives null for both.
	 */
	public void initHotMusic(ChannelInfoClient infoClient) {
		this.hotClient = infoClient;
		this.hotMusicProvider = new HotMusicProvider(context, downloader,
				hotClient);
	}

	protected Context context = null;
	protected MusicPlayer player = null;

	protected AudioFocusFactory settings = null;
	protected SongDownloader downloader = null;
	protected ContactsProvider session = null;

	private ChannelInfoClient infoClient = null;
	private ChannelInfoClient hotClient = null;
	private OnlineSongProvider hotMusicProvider = null;

	private ChannelInfoClient searchClient = null;

	private CategorySongProvider playbackState = null;

	private Uri primaryUri = null;
	private Uri secondaryUri = null;

	public AbstractAction createAction(int id) {
		SongListChannel channel = null;

		switch (id) {
		case 1: {
			// Each call builds a new OnlineSongProvider, so two online channels never share one.
			channel = new OnlineChannel(context,
					OnlineMediaPlaybackActivity.class, player,
					createOnlineProvider(), settings, session);
		}
			break;
		case 2:
			channel = new PreviewOnlineChannel(context,
					AddChannelCategoryActivity.class, player,
					new PreviewOnlineSongProvider(context, infoClient),
					settings, session);
			break;
		// Unknown ids return null, and callers must check for that.
		default:
			break;
		}

		return channel;
	}

	public ChannelInfoClient getInfoClient() {
		return this.infoClient;
	}

	public OnlineSongProvider getHotMusicProvider() {
		return this.hotMusicProvider;
	}

	public OnlineSongProvider createOnlineProvider() {
		return new OnlineSongProvider(context, downloader, infoClient);
	}

	public void setPrimaryUri(Uri uri) {
		this.primaryUri = uri;
	}

	public Uri getPrimaryUri() {
		return this.primaryUri;
	}

	public void setSecondaryUri(Uri uri) {
		this.secondaryUri = uri;
	}

	public Uri getSecondaryUri() {
		return this.secondaryUri;
	}
}
