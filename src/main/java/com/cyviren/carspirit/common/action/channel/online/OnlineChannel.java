/*
 * Turns a JSON channel description into a playable channel and gives the media player either the
 * online song provider or an empty one. load() parses the JSON, sets the id, name and icon, passes
 * the album id to the provider, then calls init(null), which reaches internal_init.
 * run(JSONObject) reads its options, may speak a prompt, and settles on auto-play before calling
 * run(), which reaches internal_run. That method checks the provider status. The recommend flag is
 * saved through writeObject and restored through readObject under "recommend_channel".
 */
package com.cyviren.carspirit.common.action.channel.online;

import android.content.Context;
import android.widget.Toast;

import com.cyviren.carspirit.common.DrawableResources;
import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.action.channel.SongListChannel;
import com.cyviren.carspirit.common.player.MusicPlayer;
import com.cyviren.core.AudioFocusFactory;
import com.cyviren.core.voicecore.ContactsProvider;
import com.cyviren.core.voicecore.TtsSpeakOverListener;
import com.cyviren.utils.VLog;
import com.cyviren.vdrivo.action.InitCompleteListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Channel whose tracks are provided by an {@link OnlineSongProvider}.
 * Until the provider is ready, a dummy provider without songs is used.
 */
public class OnlineChannel extends SongListChannel {
	private static final String TAG = "OnlineChannel";
	protected ContactsProvider mTts = null;
	protected String mData = "";
	protected int mCommentsResouceId = 0;
	protected int mChannelId = 0;
	protected boolean mIsRecommend = false;
	protected DummySongProvider mDummySongProvider = null;

	public OnlineChannel(Context context, Class<?> activity, MusicPlayer musicPlayer,
			OnlineSongProvider songProvider, AudioFocusFactory focusFactory,
			ContactsProvider tts) {
		super(context, activity, musicPlayer, songProvider, focusFactory, tts);
		mTts = tts;
		mIcon = DrawableResources.icon_empty;
		mTtsResourceId = StringResourceIds.tts_string;
		mDummySongProvider = new DummySongProvider(mContext);
	}
	
	public void load(String data) {
		try{
		mData = data;
		JSONObject jobj = new JSONObject(data);
		mChannelId = jobj.optInt("albumId");
		// The id is offset from the album id, e.g. albumId 35 gives 1200035; a missing albumId
		// gives 0 and so 1200000.
		mId = 1200000 + mChannelId;
		mName = jobj.optString("name");
		
		// The icon comes from the channel client, keyed by category id, name and album id, so
		// mName must already be set here.
		mIcon = ((OnlineSongProvider) mSongProvider).getChannelClient().getAlbumIcon(jobj.optInt("categoryId"), mName, mChannelId);
		((OnlineSongProvider) mSongProvider).setChannelId(mChannelId);
		}catch (JSONException e) {
			e.printStackTrace();
		}
		
		init(null);
	}
	
	@Override
	protected void internal_init(InitCompleteListener listener) {
		load();
		// A recommended channel skips the superclass initialisation, so the listener is not
		// forwarded from here.
		if(!mIsRecommend) {
		    super.internal_init(listener);
		}
	}
	
	@Override
	protected void internal_destroy() {
		// The order is superclass teardown, then releasing the provider, then saving this
		// channel's state.
		super.internal_destroy();
		mSongProvider.destroy();
		save();
	}

	@Override
	public void remove() {
		super.remove();
		// setRecommend saves at once, so the cleared flag is stored before clear() runs.
		setRecommend(false);
		clear();
	}
	
	@Override
	protected void internal_run() {
		// status 1 means the songs of the provider are ready
		int loadedStatus = ((OnlineSongProvider) mSongProvider).getStatus();
		// Only status 1 hands the real provider to the player; any other value gives the empty
		// provider and a toast instead.
		if (1 == loadedStatus) {
			mCarSpiritMediaPlayer.setSongProvider(mSongProvider);
			if (mAutoPlayWhenRun) {
				mCarSpiritMediaPlayer.play();
			}
			openMainActivity();
		} else {
			// The player gets a provider with no songs, and the toast text depends on whether the
			// channel is a recommendation.
			mCarSpiritMediaPlayer.setSongProvider(mDummySongProvider);
			if(mIsRecommend)
				Toast.makeText(mContext, mContext.getString(StringResourceIds.toast_channel_recommend_not_download), Toast.LENGTH_SHORT).show();
			else
				Toast.makeText(mContext, mContext.getString(StringResourceIds.toast_wait_for_download), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * It is built with null arguments; it empties its song list, reports 0 from loadSongs and
	 * ignores updates.
	 */
	public class DummySongProvider extends OnlineSongProvider {

		public DummySongProvider(Context context) {
			super(context, null, null);
		}

		@Override
		protected void loadSongsFromContentProvider() {
			mSongs.clear();
		}

		@Override
		public int loadSongs() {
			return 0;
		}

		@Override
		public void updateSongs() {
		}
		
	}

	@Override
	public void run(JSONObject options) {
		// Readiness is read once, so the spoken prompts and the keep-state check below both see
		// the same value.
		boolean readyToPlay = getSongProviderStatus() == 1;
		boolean fromDevice = options.optBoolean("from_device");
		boolean keepState = options.optBoolean("resume_play_state");
		// auto_play defaults to true, while from_device and resume_play_state default to false
		// when absent.
		boolean autoPlay = options.optBoolean("auto_play", true);
		
		VLog.debug(TAG, "ready: " + readyToPlay 
				+ ", from device: " + fromDevice 
				+ ", resume play state: " + keepState
				+ ", play before exit: " + mPlayBeforeExit
				+ ", auto play: " + autoPlay
				+ ", recommend: " + mIsRecommend);

		// Prompts are spoken only for device-triggered runs; the recommend case wins over
		// readiness.
		if (fromDevice) {
			if(mIsRecommend)
				mTts.startTTS(String.format(mContext.getString(StringResourceIds.tts_channel_recommend_not_download), mName), null);
			else if(readyToPlay)
				mTts.startTTS(mName, new TtsSpeakOverListener() {
					@Override
                    public void onSpeakOver() {
                        // The check for new songs runs only after the channel name has been
                        // spoken.
                        if(((OnlineSongProvider) mSongProvider).hasNewSong())
                            mTts.startTTS(StringResourceIds.tts_channel_has_new_song , null);
                    }
            });
			else
			    // tts
                mTts.startTTS(String.format(mContext.getString(StringResourceIds.tts_channel_not_ready), mName), null);
		}
		
		mAutoPlayWhenRun = autoPlay;
		if (keepState) {
			if (!readyToPlay) {
				// tts
				mTts.startTTS(String.format(mContext.getString(StringResourceIds.tts_channel_not_ready), mName), null);
			}
			// Keeping state overrides the auto_play option, e.g. auto_play true with
			// mPlayBeforeExit false ends with no auto-play.
			mAutoPlayWhenRun = mPlayBeforeExit;
		}
		run();
	}

	/**
	 * @return the synch status of the songs belongs to this channel.
	 */
	public int getSongProviderStatus() {
		return ((OnlineSongProvider) mSongProvider).getStatus();
	}
	
	/**
	 * Starts downloading the songs of this channel through the song provider.
	 */
	public void download() {
		((OnlineSongProvider) mSongProvider).download();
	}

	/**
	 * Interrupt the synch job of the song provider.
	 */
	public void pause() {
		OnlineSongProvider sp = ((OnlineSongProvider) mSongProvider);
		sp.pause();
	}

	public String getData() {
		return mData;
	}

	public int getChannelId() {
		return mChannelId;
	}
	
	public void setDownloadCount(int downloadCount) {
		((OnlineSongProvider) mSongProvider).setDownloadCount(downloadCount);
	}
	
	public void setRecommend(boolean recommend){
		// The flag is saved immediately rather than only on destroy.
		mIsRecommend = recommend;
		save();
	}
	
	public boolean isRecommend() {
		return mIsRecommend;
	}
	
	public int getCommentsResouceId() {
		return mCommentsResouceId;
	}

	@Override
	protected void readObject(JSONObject object) {
		// A missing key restores the flag as false.
		mIsRecommend = object.optBoolean("recommend_channel", false);
	}

	@Override
	protected void writeObject(JSONObject object) {
		try {
			object.put("recommend_channel", mIsRecommend);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
}
