/*
 * Drives a voice-and-key browsing flow through three levels: a top list of channel categories, a
 * list of albums in the chosen category, and a playback screen that previews one album.
 * mMainActivityClass records the current level. enterChannel, previewChannel and setActivity move
 * between levels, and setActivity(null, …) steps back one level. mCurrentIndex is the highlighted
 * row that onPrev, onNext and onEnter move, with each move announced by TTS. The category and
 * album lists are filled asynchronously by the ChannelInfoClient taken from ChannelManager, and
 * registered listeners are called after each update. The private category 100001 and its fixed
 * albums are built locally.
 */
package com.cyviren.carspirit.common.action.channel.online;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.google.gson.Gson;
import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.DrawableResources;
import com.cyviren.carspirit.common.action.channel.AddChannelAlbumActivity;
import com.cyviren.carspirit.common.action.channel.AddChannelCategoryActivity;
import com.cyviren.carspirit.common.action.channel.ChannelAction;
import com.cyviren.carspirit.common.action.channel.ChannelManager;
import com.cyviren.carspirit.common.action.channel.SearchChannelAlbumActivity;
import com.cyviren.carspirit.common.action.channel.SongListChannel;
import com.cyviren.carspirit.common.player.MusicPlayer;
import com.cyviren.carspirit.common.player.SongProvider;
import com.cyviren.carspirit.common.ui.PreviewMediaPlaybackActivity;
import com.cyviren.core.voicecore.ContactsProvider;
import com.cyviren.core.AudioFocusFactory;
import com.cyviren.core.device.KeyListener;
import com.cyviren.vdrivo.action.InitCompleteListener;
import com.cyviren.vdrivo.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PreviewOnlineChannel extends SongListChannel {

    /**
     * Level passed in at construction and treated as the top level; isValidList, the prev/next
     * logic and setActivity(null, …) compare against it.
     */
    Class<?> mTopActivityClass = null;
    /**
     * Raw JSON given to load, returned unchanged by getData.
     */
    private String mData = "";
    /**
     * Created on the first internal_run with the local private category at index 0; server
     * categories are appended after it, so prev/next wrapping starts at index 1.
     */
    List<ChannelCategoryInfo> mCategoryList = null;
    /**
     * Rebuilt by initAlbumList each time a category is entered; server pages are appended to the
     * same list object.
     */
    List<ChannelAlbumInfo> mAlbumList = null;

	/**
	 * Last album-level screen set through setActivity (add or search), so that leaving playback
	 * returns to it.
	 */
	private Class<?> mAlbumActivityClass = null;
	
    private ChannelInfoClient mChannelInfoClient = null;
    CategoryListChangeListener mCategoryChangeListener = null;
    private ItemHighlightListener mHighlightListener = null;
    AlbumListChangeListener mAlbumChangeListener = null;
    /**
     * Highlighted row in the current level's list, with -1 meaning none. setActivity resets it and
     * then restores it from the current category or album.
     */
    private int mCurrentIndex = -1;
    ChannelCategoryInfo mCurrentCategory = null;
    private ChannelAlbumInfo mCurrentAlbum = null;
    /**
     * Number of 20-item album pages received so far; the next request starts at offset
     * mCurrentAlbumPageId * 20.
     */
    int mCurrentAlbumPageId = 0;

    /**
     * Stores the top level and sets the add-channel id, icon and name through setTopActivity
     * before any category or album has been chosen.
     */
    public PreviewOnlineChannel(Context context, Class<?> topActivityClass, MusicPlayer player,
                                SongProvider songProvider, AudioFocusFactory audioFocusFactory,
                                ContactsProvider tts) {
        super(context, topActivityClass, player, songProvider, audioFocusFactory, tts);
        this.mTopActivityClass = topActivityClass;
        setTopActivity();
        mTtsResourceId = StringResourceIds.tts_preview_channel;
        mTts = tts;
        mCurrentIndex = -1;
    }

    /**
     * Reads the channel name and the album id that the song provider should fetch. mSongProvider
     * must be a PreviewOnlineSongProvider, or the cast throws. On a JSONException the trace is
     * printed and init still runs with whatever fields were set before the failure.
     */
    public void load(String data) {
        mData = data;
        
        try {
            JSONObject json = new JSONObject(data);
            mName = json.getString("name");
            ((PreviewOnlineSongProvider) mSongProvider).setChannelId(json.getInt("albumId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        init((InitCompleteListener)null);
    }

    @Override
    public void init(InitCompleteListener listener) {
        super.internal_init(listener);
    }

    @Override
    public void run() {
        super.run();
    }

    @Override
    public void run(JSONObject customizedData) {
        // A request flagged "from_device" announces the channel by TTS before running.
        if (customizedData.optBoolean("from_device")) {
            mTts.startTTS(getTTS(), null);
        }

        if (mMainActivityClass == PreviewMediaPlaybackActivity.class) {
            boolean resume = customizedData.optBoolean("resume_play_state");
            mAutoPlayWhenRun = customizedData.optBoolean("auto_play", true);
            if (resume) {
                mAutoPlayWhenRun = mPlayBeforeExit;
            }
        } else {
            mAutoPlayWhenRun = false; 
        }
        
        run();
    }
    
    @Override
    protected void internal_run() {
        // The category list is built only once, so later runs reuse the cached categories and send
        // no new request.
        if (mCategoryList == null) {
            mCategoryList = new ArrayList<ChannelCategoryInfo>();
            
            mCategoryList.clear();
            ChannelCategoryInfo info = new ChannelCategoryInfo();
            info.categoryId = 100001;
            info.name = mContext.getString(StringResourceIds.title_private_channel);
            mCategoryList.add(info);

            // make a request to get ChannelCategoryInfo from server
            getCategory();
        }
        
        // At the playback level the superclass handles the run; any other level just shows its
        // list screen.
        if (mMainActivityClass == PreviewMediaPlaybackActivity.class) {
            super.internal_run();
        } else {
            // setup add channel activity
            openMainActivity();
        }
    }

    @Override
    public void openMainActivity(boolean createNewActivity) {
        if (createNewActivity) {
            if (mMainActivityClass == AddChannelAlbumActivity.class) {
                // start add channel album activity
                Intent intent = new Intent(mContext, mMainActivityClass);
                intent.putExtra("action_id", getId());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            } else {
                super.openMainActivity(createNewActivity);
            }
        }
    }

    @Override
    public void exit() {
        super.exit();
        // Playback is stopped and its song provider detached after the superclass exit.
        stopPlay();
    }
    
    @Override
    protected void setupOnKeyPressedListener() {
        // Returns true when the key was handled here; false lets the key reach other handlers.
        mOnKeyPressedListener = new KeyListener() {
            @Override
            public boolean onKeyPressed(int key) {
                boolean consumed = true;

                // Below the top level, key 1003 announces the level being returned to (the
                // category title from playback, the channel name from the album screen) and then
                // steps back one level. At the top level the key is left unconsumed.
                if (key == 1003) {
                    if (mMainActivityClass != mTopActivityClass) {
                        if (mMainActivityClass == PreviewMediaPlaybackActivity.class) {
                            mTts.startTTS(mCurrentCategory.getTitle(), null);
                        } else if (mMainActivityClass == AddChannelAlbumActivity.class) {
                            mTts.startTTS(mTtsResourceId, null);
                        }
                        
                        // go back one level
                        setActivity(null, true);
                    } else {
                        consumed = false;
                    }
                } else if (mMainActivityClass == PreviewMediaPlaybackActivity.class) {
                    // preview media activity is responsible to process the key event
                    consumed = false;
                } else {
                    // On the list screens 1001, 1002 and 1005 move the highlight or enter. Any
                    // other key is still reported as consumed, because consumed stays true.
                    switch (key) {
                    case 1001:
                        onPrev();
                        break;
                    case 1002:
                        onNext();
                        break;
                    case 1005:
                        onEnter();
                        break;
                    default:
                        break;
                    }
                }
                
                return consumed;
            }
        };
    }
    
    public String getData() {
        return mData;
    }
    
    /**
     * A non-null activity switches to that level. Null steps back: playback returns to the
     * remembered album screen, and any other non-top level returns to the top. At the top, null
     * changes nothing.
     */
    public void setActivity(Class<?> activity, boolean createNewActivity) {
        mCurrentIndex = -1;

        if (activity != null) {
            mMainActivityClass = activity;
            if (activity == AddChannelAlbumActivity.class || activity == SearchChannelAlbumActivity.class ) {
            	mAlbumActivityClass = activity;
            }
        } else {
            if (mMainActivityClass == PreviewMediaPlaybackActivity.class) {
                // restart the add channel album activity
                mMainActivityClass = mAlbumActivityClass;
            } else if (mMainActivityClass != mTopActivityClass){
                // return top activity
                mMainActivityClass = mTopActivityClass;
            }
        }

        // keep current focus
        if (mMainActivityClass == AddChannelCategoryActivity.class && mCurrentCategory != null) {
            mCurrentIndex = mCategoryList.indexOf(mCurrentCategory);
        } else if (mMainActivityClass == AddChannelAlbumActivity.class && mCurrentAlbum != null) {
            mCurrentIndex = mAlbumList.indexOf(mCurrentAlbum);
        }

        // Leaving the playback level restores the add-channel identity and stops the preview.
        if (mMainActivityClass != PreviewMediaPlaybackActivity.class) {
            // get new media activity id
            setTopActivity();
            stopPlay();
        }

        // Only a backward move with createNewActivity reopens a screen. The opening is posted to
        // the main looper about 100 ms later instead of running inside this call.
        if (activity == null && createNewActivity) {
            Handler handler = new Handler(mContext.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    openMainActivity();
                }
            }, 100);
        }
    }

    public static interface CategoryListChangeListener {
        void onCategoryListChanged(List<ChannelCategoryInfo> categoryList);
    }

    /**
     * With a non-empty cached list the listener is called at once; otherwise a server request is
     * made, and the listener is called when it replies.
     */
    public void setCategoryChangeListener(CategoryListChangeListener listener) {
        mCategoryChangeListener = listener;
        if (mCategoryList != null && mCategoryList.size() > 0) {
            // make a callback to load cached data
            listener.onCategoryListChanged(mCategoryList);
        } else {
            getCategory();
        }
    }

    public static interface AlbumListChangeListener {
        void onAlbumListChanged(List<ChannelAlbumInfo> albumList);
    }

    public static interface ItemHighlightListener {
        void onHighlight(int itemIndex);
    }
    
    /**
     * initAlbumList runs before setActivity because setActivity may call mAlbumList.indexOf, which
     * needs the list to exist. setActivity(…, false) only changes state; the intent below opens
     * the screen and passes the category title to it.
     */
    public void enterChannel(ChannelCategoryInfo category) {
        mCurrentCategory = category;
        mCurrentIndex = mCategoryList.indexOf(mCurrentCategory);

        initAlbumList();
        mTts.startTTS(mCurrentCategory.getTitle(), null);
        setActivity(AddChannelAlbumActivity.class, false);

        Intent intent = new Intent(mContext, AddChannelAlbumActivity.class);
        intent.putExtra("action_id", getId());
        intent.putExtra("category_name", mCurrentCategory.getTitle());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    public void setHighlightListener(ItemHighlightListener listener) {
        mHighlightListener = listener;
    }

    public void setAlbumChangeListener(AlbumListChangeListener listener) {
        mAlbumChangeListener = listener;
        if (mAlbumList != null && mAlbumList.size() > 0) {
            // make a callback to load cached data
            listener.onAlbumListChanged(mAlbumList);
        } else {
            getAlbum(false);
        }
    }
    
    /**
     * The list object is kept and cleared rather than replaced. The private category gets three
     * fixed local albums and notifies the listener at once; other categories request their first
     * server page.
     */
    private void initAlbumList() {
        if (mAlbumList == null) {
            mAlbumList = new ArrayList<ChannelAlbumInfo>();
        } else {
            mAlbumList.clear();
        }

        if (mCurrentCategory.getId() == 100001) {
            ChannelAlbumInfo private_local_music = new ChannelAlbumInfo();
            private_local_music.albumId = 160001;
            private_local_music.name =
                mContext.getString(StringResourceIds.action_local_music_name);
            mAlbumList.add(private_local_music);
            
            ChannelAlbumInfo stock = new ChannelAlbumInfo();
            stock.albumId = 160002;
            stock.name =
                mContext.getString(StringResourceIds.action_stock_info_channel_name);
            mAlbumList.add(stock);

            ChannelAlbumInfo hot = new ChannelAlbumInfo();
            hot.albumId = 160005;
            hot.name =
                mContext.getString(StringResourceIds.text_hot_music_channel_name);
            mAlbumList.add(hot);

            if (mAlbumChangeListener != null) {
                mAlbumChangeListener.onAlbumListChanged(mAlbumList);
            }
        } else {
            // get album list from server
            getAlbum(false);            
        }
    }

    /**
     * Sets the add-channel identity (id 160004, add icon, name). Because setActivity also calls
     * it, the name that load set is overwritten when leaving playback.
     */
    private void setTopActivity() {
        mId  = 160004;
        mIcon = DrawableResources.icon_add;        
        mName = mContext.getString(StringResourceIds.action_add_channel_name);
    }

    /**
     * Server categories are appended to mCategoryList. The listener is notified even when the
     * reply list is null.
     */
    private void getCategory() {
        mChannelInfoClient = ChannelManager.getInstance().getInfoClient();
        if (mChannelInfoClient != null) {
            mChannelInfoClient.getChannelCategoryInfo(new ChannelInfoClient.CategoryUpdateListener() {
                @Override
                public void onChannelCategoryInfoUpdated(List<? extends ChannelCategoryInfo> categoryList) {
                    if (categoryList != null) {
                        mCategoryList.addAll(categoryList);
                    }
                    
                    if (mCategoryChangeListener != null) {
                        mCategoryChangeListener.onCategoryListChanged(mCategoryList);
                    }
                }});
        }        
    }

    public void getAlbum(boolean more) {
        // more=false restarts at page 0 but does not clear mAlbumList; refresAlbum does that. Each
        // non-null reply advances the page, so after two pages getAlbum(true) requests offset 40.
        // mCurrentCategory must already be set.
        mChannelInfoClient = ChannelManager.getInstance().getInfoClient();
        if (!more) {
            mCurrentAlbumPageId = 0;
        }
        if (mChannelInfoClient != null) {
            mChannelInfoClient.getChannelAlbumInfo(mCurrentCategory.getId(),
                mCurrentAlbumPageId * 20, 20, new ChannelInfoClient.AlbumUpdateListener() {
                @Override
                public void onChannelAlbumInfoUpdated(List<ChannelAlbumInfo> albumList) {
                    if (albumList != null) {
                        mAlbumList.addAll(albumList);
                        mCurrentAlbumPageId++;
                    }
                    
                    if (mAlbumChangeListener != null) {
                        mAlbumChangeListener.onAlbumListChanged(mAlbumList);
                    }
                }
            });
        }
    }
    
    public boolean isPrivateCategory() {
        return (mCurrentCategory != null)
            && (mCurrentCategory.getId() == 100001);
    }

    /**
     * Same as getAlbum(false), but albums already in the list are removed first.
     */
    public void refresAlbum() {
        if (mAlbumList != null) {
            mAlbumList.clear();
        }
        mCurrentAlbumPageId = 0;
        getAlbum(false);
    }

    /**
     * Ids of the fixed local albums; onEnter does not preview albums with these ids.
     */
    public boolean isPrivateChannel(int itemId) {
        return (itemId == 160001)
            || (itemId == 160002)
            || (itemId == 160005)
            || (itemId == 160006);
    }
    
    /**
     * The action registered under 160000 must be a ChannelAction. The state switches to playback
     * without opening a screen, and the album is then passed to that action as Gson JSON.
     */
    public void previewChannel(ChannelAlbumInfo album) {
        mCurrentAlbum = album;
        mCurrentIndex = mAlbumList.indexOf(mCurrentAlbum);

        // hand the selected album to the channel action for playback
        ChannelAction channelAction = (ChannelAction) ServiceLocator.getDevice().getAction(160000);
        mTts.startTTS(mCurrentAlbum.getTitle(), null);
        setActivity(PreviewMediaPlaybackActivity.class, false);
        channelAction.previewChannel(new Gson().toJson(album));
    }

    /**
     * The top level needs more than one category, because index 0 is always the local private
     * entry. The album screen needs at least one album. Any other level is never valid, and an
     * invalid list is announced as not ready.
     */
    private boolean isValidList() {
        boolean valid = false;
        
        if (mMainActivityClass == mTopActivityClass) {
            valid = ((mCategoryList != null) && (mCategoryList.size() > 1));
        } else if (mMainActivityClass == AddChannelAlbumActivity.class) {
            valid = ((mAlbumList != null) && (mAlbumList.size() > 0));
        }
        
        if (!valid) {
            mTts.startTTS(StringResourceIds.tts_online_channel_not_ready, null);
        }
        
        return valid;
    }
    
    /**
     * Moves backward and wraps. For four categories (0–3), index 1 or -1 goes to 3, and 3 goes to
     * 2. On the album screen the wrap happens at index 0.
     */
    final void onPrev() {
        if (isValidList()) {
            List<?> list = null;
            int startIndex = 0;

            if (mMainActivityClass == mTopActivityClass) {
                list = mCategoryList;
                startIndex = 1;
            } else if (mMainActivityClass == AddChannelAlbumActivity.class) {
                list = mAlbumList;
            }
            
            if (mCurrentIndex <= startIndex) {
                mCurrentIndex = list.size() - 1;
            } else {
                mCurrentIndex--;
            }

            highlightItem();
        }
    }

    /**
     * Needs a highlighted row. At the top it enters that category; on the album screen it previews
     * the album unless it is one of the fixed local ones.
     */
    final void onEnter() {
        if (isValidList()
            && (mCurrentIndex >= 0)) {
            if (mMainActivityClass == mTopActivityClass) {
                enterChannel(mCategoryList.get(mCurrentIndex));
            } else if (mMainActivityClass == AddChannelAlbumActivity.class) {
                ChannelAlbumInfo album = mAlbumList.get(mCurrentIndex);
                if (!isPrivateChannel(album.getId())) {
                    previewChannel(album);
                }
            }
        }
    }

    /**
     * Moves forward, and from -1 or the last row goes to the start index. For four categories, 3 →
     * 1 and -1 → 1; on the album screen it goes to 0.
     */
    final void onNext() {
        if (isValidList()) {
            List<?> list = null;
            int startIndex = 0;        

            if (mMainActivityClass == mTopActivityClass) {
                list = mCategoryList;
                startIndex = 1;
            } else if (mMainActivityClass == AddChannelAlbumActivity.class) {
                list = mAlbumList;
            }

            if (mCurrentIndex < (list.size() - 1)
                && (mCurrentIndex >= 0)) {
                mCurrentIndex++;
            } else {
                mCurrentIndex = startIndex;
            }

            highlightItem();
        }
    }
    
    /**
     * Speaks the highlighted title for the current level, then reports the index to the highlight
     * listener.
     */
    private void highlightItem() {
    	if (mMainActivityClass == mTopActivityClass) {
            ChannelCategoryInfo info = mCategoryList.get(mCurrentIndex);
            mTts.startTTS(info.getTitle(), null);
    	} else if (mMainActivityClass == AddChannelAlbumActivity.class) {
            ChannelAlbumInfo info = mAlbumList.get(mCurrentIndex);
            mTts.startTTS(info.getTitle(), null);
    	}
    	
        if (mHighlightListener != null) {
            mHighlightListener.onHighlight(mCurrentIndex);
        }
    }

    private void stopPlay() {
        // stop current playing for preview channel
        mCarSpiritMediaPlayer.stop();
        mCarSpiritMediaPlayer.setSongProvider((SongProvider)null);
    }
}
