/*
 * Lists the channel categories supplied by the PreviewOnlineChannel in mAction. onCreate calls
 * initView, which starts the screen with the list hidden, the spinner visible and the error panel
 * hidden, and attaches the refresh and search click listeners. Each onResume registers category
 * and highlight listeners on the channel and shows a short hint toast. If no channel is attached,
 * nothing is registered and the spinner stays visible.
 */
package com.cyviren.carspirit.common.action.channel;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.action.channel.online.ChannelCategoryInfo;
import com.cyviren.carspirit.common.action.channel.online.PreviewOnlineChannel;
import com.cyviren.carspirit.common.ui.ActionActivity;

import java.util.List;

public class AddChannelCategoryActivity extends ActionActivity {

	/**中間的列表 */
	ListView listView = null;
	/**列表的適配器 */
	CategoryListAdapter adapter = null;
	/**
	 * 這個view用作加載資源的
	 */
	ProgressBar loadingBar = null;
	/**
	 * 這個view用作請求服務器出錯的時候顯示的界面
	 */
	View errorView = null;
	
	List<ChannelCategoryInfo> categories = null; 
			
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(LayoutIds.activity_add_channel_category);
		
		initView();
		
	}
	@Override
	protected void onResume() {
		super.onResume();
	    // Unlike the album screen, a missing channel does not show the error panel here; the
	    // screen keeps its loading state.
	    PreviewOnlineChannel action = (PreviewOnlineChannel)mAction;
	    if(action != null){
	    	action.setCategoryChangeListener(new AddCategoryListListener(this));
	    	action.setHighlightListener(new CategoryHighlightListener(
					this));
	    	// The hint toast appears on every resume, not only the first one.
	    	Toast.makeText(this, getString(StringResourceIds.toast_online_channel_comments), Toast.LENGTH_SHORT).show();
	    } 
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void initView() {
		super.initView();
		setupActionBarText(StringResourceIds.text_channel_category);
		
		listView = (ListView)findViewById(ViewIds.listview_channel_category);
		adapter = new CategoryListAdapter(this, this);
		listView.setAdapter(adapter);
		listView.setVisibility(View.GONE);
		
		loadingBar =  (ProgressBar)findViewById(ViewIds.progressbar_loading);
		loadingBar.setVisibility(View.VISIBLE);
		
		errorView = findViewById(ViewIds.linearlayout_network_error);
		errorView.setVisibility(View.GONE);
		
		// On this screen the refresh view id gets SearchToggleClickListener, whereas the album
		// screen attaches RefreshClickListener to the same id.
		findViewById(ViewIds.button_refresh).setOnClickListener(new SearchToggleClickListener(this));
		
		findViewById(ViewIds.imageview_search).setOnClickListener(new SearchAlbumStartClickListener(this));
	}
}
