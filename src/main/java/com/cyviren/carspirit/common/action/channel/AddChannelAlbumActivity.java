/*
 * Shows the album list for one channel category, driven by the PreviewOnlineChannel held in
 * mAction. onCreate builds the views with the list hidden, the spinner shown and the error panel
 * hidden, and wires the refresh button and the search icon. onResume registers album, highlight
 * and load-more listeners on the channel so that results can reach this screen, or shows the error
 * panel when no channel is attached. Pressing back detaches this screen from the channel before it
 * closes.
 */
package com.cyviren.carspirit.common.action.channel;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.action.channel.online.ChannelAlbumInfo;
import com.cyviren.carspirit.common.action.channel.online.PreviewOnlineChannel;
import com.cyviren.carspirit.common.ui.ActionActivity;
import com.cyviren.carspirit.common.ui.LoadMoreListView;

import java.util.List;

public class AddChannelAlbumActivity extends ActionActivity {

	/**中間的列表 */
	ListView listView = null;
	/**列表的適配器 */
	AlbumAdapter adapter = null;
	/**
	 * 這個view用作加載資源的
	 */
	ProgressBar loadingBar = null;
	/**
	 * 這個view用作請求服務器出錯的時候顯示的界面
	 */
	View errorView = null;
	
	List<ChannelAlbumInfo> albums = null; 
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(LayoutIds.activity_add_channel_album);
		
		initView();
		findViewById(ViewIds.button_refresh).setOnClickListener(new RefreshClickListener(this));
		findViewById(ViewIds.imageview_search).setOnClickListener(new OpenSearchAlbumClickListener(this));
	}
	
	
	@Override
	protected void onResume() {
	    super.onResume();
		
		// Each resume starts again in the loading state, so an error panel left by an earlier
		// attempt is not shown while new results load.
		errorView.setVisibility(View.GONE);
		loadingBar.setVisibility(View.VISIBLE);
		
	    // Casting null succeeds, so the null check below covers a screen that was opened without a
	    // channel.
	    PreviewOnlineChannel action = (PreviewOnlineChannel)mAction;
	    if(action != null){
	    	// The listeners are set on every resume, so the channel reports to the activity
	    	// instance that is currently in front.
	    	action.setAlbumChangeListener(new AddAlbumListChangeListener(this));
	    	action.setHighlightListener(new AlbumHighlightListener(
					this));
	    	((LoadMoreListView)listView).setOnLoadMoreListener(new AlbumRefreshListener(this));
	    } else {
	    	errorView.setVisibility(View.VISIBLE);
			loadingBar.setVisibility(View.GONE);
	    }
	  
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void initView() {
		super.initView();
		// The action bar title is the category's, which the starter passes as "category_name".
		setupActionBarText(getIntent().getStringExtra("category_name"));
		
		listView = (ListView)findViewById(ViewIds.listview_channel_category);
		adapter = new AlbumAdapter(this, this);
		listView.setAdapter(adapter);
		listView.setVisibility(View.GONE);
		
		loadingBar =  (ProgressBar)findViewById(ViewIds.progressbar_loading);
		loadingBar.setVisibility(View.VISIBLE);
		errorView = findViewById(ViewIds.linearlayout_network_error);
		errorView.setVisibility(View.GONE);
	}
	
	@Override
	public void onBackPressed() {
		PreviewOnlineChannel action = (PreviewOnlineChannel)mAction;
	    if(action != null){
			// The channel's link to this activity is cleared before super.onBackPressed finishes
			// the screen.
			action.setActivity(null, false);
		}
		super.onBackPressed();
	}
}
