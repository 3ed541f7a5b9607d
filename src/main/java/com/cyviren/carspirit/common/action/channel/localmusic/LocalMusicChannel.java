/*
 * Sets up the local-music channel around whatever song provider the caller passes in, giving it a
 * fixed id, icon, display name and speech resource.
 */
package com.cyviren.carspirit.common.action.channel.localmusic;

import android.content.Context;

import com.cyviren.carspirit.common.DrawableResources;
import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.action.channel.SongListChannel;
import com.cyviren.carspirit.common.player.MusicPlayer;
import com.cyviren.carspirit.common.player.SongProvider;
import com.cyviren.core.AudioFocusFactory;
import com.cyviren.core.voicecore.ContactsProvider;

public class LocalMusicChannel extends SongListChannel {
    public LocalMusicChannel(
            Context context, 
            Class<?> musicActivityClass,
            MusicPlayer musicPlayer,
            SongProvider songProvider,
            AudioFocusFactory audioFocusFactory,
            ContactsProvider contactsProvider) {

        // The fields below are set after super returns, so the parent constructor sees their
        // earlier values.
        super(context, musicActivityClass, musicPlayer, songProvider, audioFocusFactory, contactsProvider);

        mId = 160001;
        mIcon = DrawableResources.icon_local_music;
        // The name is read through the inherited mContext field, after the parent constructor has
        // run.
        mName = mContext.getString(StringResourceIds.action_local_music_name);
        mTtsResourceId = StringResourceIds.tts_local_music_name;
    }
}
