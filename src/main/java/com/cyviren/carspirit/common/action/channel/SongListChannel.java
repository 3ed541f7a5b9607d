/*
 * Runs a song list as a device action. On init the SongProvider loads its songs, and running hands
 * the provider to the shared MusicPlayer, may start playback and opens the main activity. Exit
 * records whether playback was requested, saves the position and pauses. run(JSONObject) reads its
 * flags, may speak the action's TTS through the contacts provider, and sets mAutoPlayWhenRun
 * before calling run(), so internal_run sees the new value. Removing the channel stops the player,
 * detaches the provider and deletes the list.
 */
package com.cyviren.carspirit.common.action.channel;

import android.content.Context;

import com.cyviren.carspirit.common.player.MusicPlayer;
import com.cyviren.carspirit.common.player.SongProvider;
import com.cyviren.core.AudioFocusFactory;
import com.cyviren.core.voicecore.ContactsProvider;
import com.cyviren.utils.VLog;
import com.cyviren.vdrivo.action.AbstractAction;
import com.cyviren.vdrivo.action.InitCompleteListener;

import org.json.JSONObject;

public class SongListChannel extends AbstractAction{
    private static final String TAG = "SongListChannel";

    public SongListChannel(Context context,
                           Class<?> activityCls,
                           MusicPlayer mediaPlayer,
                           SongProvider songProvider,
                           AudioFocusFactory audioFocusFactory,
                           ContactsProvider voiceCore){
        super(context, activityCls);
        mCarSpiritMediaPlayer = mediaPlayer;
        mSongProvider = songProvider;
        mTts = voiceCore;
    }

    @Override
    protected void internal_init(InitCompleteListener listener){
        super.internal_init(listener);
        mSongProvider.loadSongs();
        mSongProvider.load();
    }

    @Override
    protected void internal_destroy(){
        super.internal_destroy();
        // Save the list of songs
        mSongProvider.save();
    }

    @Override
    public void remove(){
        super.remove();
        mCarSpiritMediaPlayer.stop();
        mCarSpiritMediaPlayer.setSongProvider(null);

        // Delete this song list
        mSongProvider.remove();
    }

    @Override
    public void run(){
        super.run();
        internal_run();
    }

    @Override
    public void run(JSONObject jsonAction){
        // Missing keys give false for from_device and resume_play_state and true for auto_play.
        boolean fromDevice = jsonAction.optBoolean("from_device");
        boolean resumePlayState = jsonAction.optBoolean("resume_play_state");
        boolean autoPlay = jsonAction.optBoolean("auto_play", true);
        VLog.debug(TAG, "from device: " + fromDevice + ", resume play state: " + resumePlayState
                        + ", play before exit: " + mPlayBeforeExit + ", auto play: " + autoPlay);

        if(fromDevice){
            mTts.startTTS(getTTS(), null);
        }

        mAutoPlayWhenRun = autoPlay;
        // resume_play_state overrides auto_play; for example, auto_play true with the player
        // paused at the last exit gives no playback.
        if(resumePlayState){
            mAutoPlayWhenRun = mPlayBeforeExit;
        }
        run();
    }

    @Override
    public void exit(){
        super.exit();
        // Read before pause, so it records whether the user left playback running; run(JSONObject)
        // restores this when resume_play_state is set.
        mPlayBeforeExit = mCarSpiritMediaPlayer.isPlaybackRequested();
        mCarSpiritMediaPlayer.savePlaybackPosition();
        mCarSpiritMediaPlayer.pause();
    }

    protected void internal_run(){
        // The provider is attached before play so the player plays from this list.
        mCarSpiritMediaPlayer.setSongProvider(mSongProvider);

        if(mAutoPlayWhenRun){
            mCarSpiritMediaPlayer.play();
        }

        // Start the main activity
        openMainActivity();
    }

    public MusicPlayer getMediaPlayer(){
        return mCarSpiritMediaPlayer;
    }

    public SongProvider getSongProvider(){
        return mSongProvider;
    }

    protected MusicPlayer mCarSpiritMediaPlayer = null;

    public SongProvider mSongProvider = null;

    public ContactsProvider mTts = null;

    /**
     * Starts true, so a resume requested before any exit plays.
     */
    protected boolean mPlayBeforeExit = true;

    // When run , whether need start play song. This controls the behavior of run() and run(JSONObject jsonObj).
    protected boolean mAutoPlayWhenRun = true;

    @Override
    protected void setupOnKeyPressedListener(){
        mOnKeyPressedListener = new SongListKeyListener(this);
    }
}
