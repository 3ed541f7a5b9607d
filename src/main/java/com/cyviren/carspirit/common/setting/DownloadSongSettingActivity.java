/*
 * Shows the songs of the online channel given by the "action_id" intent extra and filters them by
 * download status into three tabs. It also has an edit mode for downloading, pausing or deleting
 * the selected songs. currentTab is 1 in normal view and 2 in edit mode, which onBackPressed and
 * exitEditMode check. A SongStatusCallback is registered on the song provider in onCreate and
 * removed in onDestroy. After an action, the list is rebuilt from the provider and the adapter is
 * notified.
 */
package com.cyviren.carspirit.common.setting;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyviren.carspirit.common.AnimationResources;
import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.action.channel.ChannelAction;
import com.cyviren.carspirit.common.action.channel.online.OnlineChannel;
import com.cyviren.carspirit.common.action.channel.online.OnlineSongProvider;
import com.cyviren.carspirit.common.action.channel.online.SongDownloader;
import com.cyviren.carspirit.common.player.OnlineSong;
import com.cyviren.carspirit.common.player.Song;
import com.cyviren.carspirit.common.ui.BaseActionBarActivity;
import com.cyviren.vdrivo.ServiceLocator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the songs of one online channel, filtered by download state.
 */
public class DownloadSongSettingActivity extends BaseActionBarActivity {

	/** (non-Javadoc)
	 * @see android.app.Activity#onCreate
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(LayoutIds.activity_setting_download_song);
		
		downloader = SongDownloader.getInstance(this);
		// A missing extra yields 0, and that value is passed on to getActionById unchanged.
		int actionId = this.getIntent().getIntExtra("action_id", 0);
		// Each step casts the looked-up action in turn: ChannelAction, then OnlineChannel, then
		// OnlineSongProvider. An object of another type throws ClassCastException here.
		songProvider = (OnlineSongProvider) ((OnlineChannel) ((ChannelAction) ServiceLocator.getDevice().getAction(160000)).getActionById(actionId)).getSongProvider();

		songProvider.setOnlineSongProviderCallback(new SongStatusCallback(this));
		
		// Loading before initView matters, because loadSongs sets totalCount and initView puts
		// that count in the title.
		songs = loadSongs(currentTab);

		initView();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if (songProvider != null) {
			// Clearing the callback stops the provider from calling back into an activity that is
			// being destroyed.
			songProvider.setOnlineSongProviderCallback(null);
		}
	}
	
	@Override
	public void onBackPressed() {
		// In edit mode, Back leaves edit mode instead of closing the screen.
		if (currentTab == 2) {
			exitEditMode();
		} else {
			super.onBackPressed();
		}
	}
	
	@Override
	protected void initView() {
		super.initView();
		// The title shows the channel name and the unfiltered song count, for example "Jazz (12)".
		// A missing name is printed as "null".
		setupActionBarText(String.format("%s (%d)", this.getIntent().getStringExtra("channel_name"), totalCount));
		
		ListView folderList = (ListView) findViewById(ViewIds.listview_folder);
		songAdapter = new DownloadSongAdapter(this);
		folderList.setAdapter(songAdapter);

        // bindButtons assigns selectedCountText, which selectAll writes to, so it must run before
        // edit mode can be entered.
        bindButtons();
        
        downloadedButton = (Button) findViewById(ViewIds.button_song_downloaded);
        downloadedButton.setOnClickListener(new FilterOneClickListener(this));
        
        downloadingButton = (Button) findViewById(ViewIds.button_song_downloading);
        downloadingButton.setOnClickListener(new FilterTwoClickListener(this));
        
        unsubscribeButton = (Button) findViewById(ViewIds.button_song_unsubscribe);
        unsubscribeButton.setOnClickListener(new FilterThreeClickListener(this));
        
        updateTabs(defaultTab);
	}

    // Static entries to the song list loading and the tab display.
    static List<OnlineSong> loadSongs(DownloadSongSettingActivity activity, int status) {
        return activity.loadSongs(status);
    }

    static void updateTabs(DownloadSongSettingActivity activity, int tabId) {
        activity.updateTabs(tabId);
    }

    /**
     * Clears all three tabs, then highlights one. A tabId outside 1 to 3 leaves none highlighted.
     */
    private void updateTabs(int tabId) {
        downloadedButton.setSelected(false);
        downloadingButton.setSelected(false);
        unsubscribeButton.setSelected(false);
        
        switch (tabId) {
        case 1:
            downloadedButton.setSelected(true);
            break;
        case 2:
            downloadingButton.setSelected(true);
            break;
        case 3:
            unsubscribeButton.setSelected(true);
            break;
        }
    }
	
    /**
     * totalCount counts every song, whatever the filter. Status 1 gives tab 1, status 2 gives
     * statuses 2 and 0, and any other value gives status 4. For example, statuses [1, 0, 2, 4, 3]
     * give 1, 2 and 1 songs with a total of 5, and status 3 appears in no tab. Each song is cast
     * to OnlineSong.
     */
    List<OnlineSong> loadSongs(int status) {
    	List<OnlineSong> specifiedSongs = new ArrayList<OnlineSong>();
    	
		List<Song> songs = songProvider.getSongList();
        totalCount = songs.size();
		
		if (status == 1) {
			for (Song song : songs) {
				if (((OnlineSong) song).status == 1) {
					specifiedSongs.add((OnlineSong) song);
				}
			}
		} else if (status == 2) {
			for (Song song : songs) {
				if (((OnlineSong) song).status == 2 || ((OnlineSong) song).status == 0) {
					specifiedSongs.add((OnlineSong) song);
				}
			}
		} else {
			for (Song song : songs) {
				if (((OnlineSong) song).status == 4) {
					specifiedSongs.add((OnlineSong) song);
				}
			}
		}
        
        return specifiedSongs;
    }

	
    /**
     * Starts with nothing selected: selections is rebuilt from songs and the count is 0. Setting
     * currentTab to 2 is what marks edit mode. The button set follows defaultTab, and both edit
     * bars are shown with their slide-in animations.
     */
    final void enterEditMode() {
        allSelected = false;
        selectedCount = 0;
        selectAll(allSelected);
        currentTab = 2;
        updateButtons(defaultTab);
        findViewById(ViewIds.layout_remove_action_bar).setVisibility(View.VISIBLE);
        findViewById(ViewIds.layout_remove_action_bar).startAnimation(AnimationUtils.loadAnimation(this, AnimationResources.edit_top_bar_show_effect));
        findViewById(ViewIds.layout_remove_item_bar).setVisibility(View.VISIBLE);
        findViewById(ViewIds.layout_remove_item_bar).startAnimation(AnimationUtils.loadAnimation(this, AnimationResources.edit_bottom_bar_show_effect));
    }

    final void exitEditMode() {
        // This guard makes the call a no-op outside edit mode, which lets applyAction call it
        // every time.
        if (currentTab == 2) {
        	selections.clear();
            currentTab = 1;
            findViewById(ViewIds.layout_remove_action_bar).setVisibility(View.GONE);
            findViewById(ViewIds.layout_remove_action_bar).startAnimation(AnimationUtils.loadAnimation(this, AnimationResources.edit_top_bar_dismiss_effect));
            findViewById(ViewIds.layout_remove_item_bar).setVisibility(View.GONE);
            findViewById(ViewIds.layout_remove_item_bar).startAnimation(AnimationUtils.loadAnimation(this, AnimationResources.edit_bottom_bar_dismiss_effect));
        }
    }

    /**
     * Rebuilds selections with one entry per song, in the same order as songs, so that positions
     * in the two lists match. selectedCount becomes either songs.size() or 0, and the label is
     * formatted with that count.
     */
    void selectAll(boolean select) {
        selections.clear();
        
        for (int i = 0; i < songs.size(); i++) {
            selections.add(new SelectableSong(this, songs.get(i), select));
        }
        
        if (select) {
            this.selectedCount = songs.size();
        } else {
            this.selectedCount = 0;
        }
        
        selectedCountText.setText(String.format(getString(StringResourceIds.text_select_item_count), selectedCount));
    }

    private void bindButtons() {
        selectedCountText = (TextView) findViewById(ViewIds.textview_select_item);

        downloadButton = (Button) findViewById(ViewIds.button_download);
        downloadButton.setOnClickListener(new TabZeroClickListener(this));

        pauseButton = (Button) findViewById(ViewIds.button_pause);
        pauseButton.setOnClickListener(new TabOneClickListener(this));
        
        deleteButton = (Button) findViewById(ViewIds.button_delete);
        deleteButton.setOnClickListener(new TabTwoClickListener(this));

        findViewById(ViewIds.button_cancel).setOnClickListener(new RefreshClickListener(this));
        findViewById(ViewIds.button_select_all).setOnClickListener(new SelectAllClickListener(this));
    }

    /**
     * Tab 1 shows only delete. Tab 2 shows download, pause and delete. Tab 3 shows only download.
     * Any other value hides all three.
     */
    private void updateButtons(int tabId) {
        downloadButton.setVisibility(View.GONE);
        pauseButton.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
        
        switch (tabId) {
        case 1:
            deleteButton.setVisibility(View.VISIBLE);
            break;
        case 2:
            downloadButton.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            break;
        case 3:
            downloadButton.setVisibility(View.VISIBLE);
            break;
        }
    }

    /** action: 0 download, 1 pause, 2 delete the selected songs. */
    final void applyAction(int action) {
        // If downloads are not allowed, the toast is shown and no song is touched, but edit mode
        // is still exited below.
        if (action == 0 && !downloader.isDownloadAllowed()) {
            Toast.makeText(this, StringResourceIds.toast_download_on_wifi_only, Toast.LENGTH_SHORT).show();
        } else {
            // The loop walks selections, not songs, so downloadSong can reassign songs without
            // disturbing the loop.
            for (SelectableSong song : selections) {
                if (song.selected) {
                    switch (action) {
                    case 0:
                    	downloadSong(song.song);
                        break;
                    case 1:
                    	pauseSong(song.song);
                        break;
                    case 2:
                    	deleteSong(song.song);
                        break;
                    }
                }
            }
            
            // After the batch, the provider's status is reset and the visible list is rebuilt for
            // defaultTab.
            songProvider.initStatus();
            songs = loadSongs(defaultTab);
            songAdapter.notifyDataSetChanged();
        }
        
        exitEditMode();
    }

	private void deleteSong(OnlineSong song) {

		// The local file at song.path is removed only if it exists. The provider is then asked to
		// cancel the song's download either way.
		File file = new File(song.path);
		if (file.exists()) {
			file.delete();
		}

		songProvider.cancelDownloadSong(song);
	}
	
	private void downloadSong(OnlineSong song) {
		songProvider.downloadSong(song);
		songs = loadSongs(defaultTab);
	}
	
	private void pauseSong(OnlineSong song) {
		songProvider.pauseDownloadSong(song);
	}
	
	/**
	 * Set to 1 in normal view and 2 in edit mode.
	 */
	int currentTab = 1;
	int defaultTab = 1;
	
	List<OnlineSong> songs = null;

	SongDownloader downloader = null;
	OnlineSongProvider songProvider = null;
	
	DownloadSongAdapter songAdapter = null;
	/**
	 * Filled by selectAll, one entry per song, and emptied by exitEditMode.
	 */
	List<SelectableSong> selections = new ArrayList<SelectableSong>();
    
	boolean allSelected = false;
    int selectedCount = 0;
    
    TextView selectedCountText = null;
    private Button downloadedButton = null;
    private Button downloadingButton = null;
    private Button unsubscribeButton = null;
    private Button downloadButton = null;
    private Button pauseButton = null;
    private Button deleteButton = null;
    
    private int totalCount = 0;
}
