/*
 * Sets up the hot-music channel around the provider from ChannelManager, giving it a fixed id,
 * icon, name, speech and comment resources, and a channel id.
 */
package com.cyviren.carspirit.common.action.channel.hotmusic;

import android.content.Context;

import com.cyviren.carspirit.common.DrawableResources;
import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.action.channel.ChannelManager;
import com.cyviren.carspirit.common.action.channel.online.OnlineChannel;
import com.cyviren.carspirit.common.player.MusicPlayer;
import com.cyviren.core.AudioFocusFactory;
import com.cyviren.core.voicecore.ContactsProvider;

public class HotMusicChannel extends OnlineChannel {

	public HotMusicChannel(Context context, Class<?> musicActivityClass,
			MusicPlayer musicPlayer, AudioFocusFactory audioFocusFactory,
			ContactsProvider contactsProvider) {
		// The provider comes from ChannelManager rather than from the caller, and the cast below
		// requires it to be a HotMusicProvider.
		super(context, musicActivityClass, musicPlayer, ChannelManager
				.getInstance().getHotMusicProvider(), audioFocusFactory,
				contactsProvider);

		mId = 160005;
		mIcon = DrawableResources.icon_hot_music;
		mName = mContext.getString(
				StringResourceIds.text_hot_music_channel_name);
		mTtsResourceId = StringResourceIds.tts_hot_music_channel_name;
		mCommentsResouceId = StringResourceIds.text_hotmusic_channel_comments;
		// The same channel id is passed to the provider, and HotMusicProvider.isHotMuisc
		// recognises a provider by this value.
		mChannelId = -6000001;
		((HotMusicProvider) mSongProvider).setChannelId(mChannelId);
	}

}
