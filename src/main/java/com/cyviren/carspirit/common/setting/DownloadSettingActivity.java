/*
 * Builds the download settings screen from the children of the channel action found under id
 * 160000. Only OnlineChannel children are kept, except id 160005 and channels that report
 * isRecommend. They go into onlineChannels for the ChannelListAdapter. onResume refreshes the
 * adapter, and the clear button hands the activity to ClearAllSongsClickListener.
 */
package com.cyviren.carspirit.common.setting;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.action.channel.ChannelAction;
import com.cyviren.carspirit.common.action.channel.online.OnlineChannel;
import com.cyviren.carspirit.common.ui.BaseActionBarActivity;
import com.cyviren.vdrivo.action.AbstractAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity for managing song downloading.
 *
 */
public class DownloadSettingActivity extends BaseActionBarActivity {

	/** (non-Javadoc)
	 * @see android.app.Activity#onCreate
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(LayoutIds.activity_setting_download);
		  
        // getAction can return null. In that case onlineChannels stays null rather than empty.
        channelGroup = (ChannelAction) getAction(160000);
        if (channelGroup != null) {
            onlineChannels = new ArrayList<OnlineChannel>();
            for (AbstractAction channel : channelGroup.getActions()) {
                // All three tests must pass. For example, a recommended OnlineChannel with id
                // 160003 is skipped, and so is any non-OnlineChannel child.
                if (channel instanceof OnlineChannel && channel.getId() != 160005 && !((OnlineChannel) channel).isRecommend()) {
                    onlineChannels.add((OnlineChannel) channel);
                }
            }
        }
		
		initView();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// onResume always runs after onCreate, so folderAdapter is already set here. Refreshing
		// the list on each return shows changes made on other screens.
		folderAdapter.notifyDataSetChanged();
	}
	
	@Override
	protected void initView() {
		super.initView();
		setupActionBarText(StringResourceIds.setting_download_title);
		
		currentFolderText = (TextView) findViewById(ViewIds.textview_current_folder);
		
		ListView folderList = (ListView) findViewById(ViewIds.listview_folder);
		folderAdapter = new ChannelListAdapter(this);
		folderList.setAdapter(folderAdapter);
		
		Button clearButton = (Button) findViewById(ViewIds.button_clear_all_songs);
		clearButton.setOnClickListener(new ClearAllSongsClickListener(this));
	}

	private TextView currentFolderText = null;
	ChannelListAdapter folderAdapter = null;
    ChannelAction channelGroup = null;
    List<OnlineChannel> onlineChannels = null;
}
