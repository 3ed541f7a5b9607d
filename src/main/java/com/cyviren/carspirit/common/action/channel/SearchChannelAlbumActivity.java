/*
 * Searches albums by keyword and shows the results in a load-more list. onCreate builds the views,
 * then creates an empty result list and takes the ChannelInfoClient from ChannelManager. The text
 * watcher, the editor action, the refresh button and the load-more listener are all attached in
 * initView. loadNextPage sends one page request for the current keyword and page, and the reply
 * goes to AlbumSearchUpdateListener. keyword, page and albums have package access so those
 * listener classes can share them.
 */
package com.cyviren.carspirit.common.action.channel;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.action.channel.online.ChannelAlbumInfo;
import com.cyviren.carspirit.common.action.channel.online.ChannelInfoClient;
import com.cyviren.carspirit.common.action.channel.online.PreviewOnlineChannel;
import com.cyviren.carspirit.common.ui.ActionActivity;
import com.cyviren.carspirit.common.ui.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

public class SearchChannelAlbumActivity extends ActionActivity {

	/** 中間的列表 */
	ListView listView = null;
	/** 列表的適配器 */
	SearchAlbumAdapter adapter = null;
	/**
	 * 這個view用作加載資源的
	 */
	ProgressBar loadingBar = null;
	/**
	 * 這個view用作請求服務器出錯的時候顯示的界面
	 */
	View errorView = null;
	private EditText searchBox = null;
	
	
	List<ChannelAlbumInfo> albums = null; ;
    String keyword = "";
    private ChannelInfoClient infoClient = null;
	/**
	 * loadNextPage sends page * 20 as its second argument with a page size of 20; for example,
	 * page 1 sends 20 and page 2 sends 40.
	 */
	int page = 1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(LayoutIds.activity_search_channel_album);

		initView();
		
		albums = new ArrayList<ChannelAlbumInfo>();

		// If ChannelManager has no client, this is null and loadNextPage quietly does nothing.
		infoClient = ChannelManager.getInstance().getInfoClient();
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	
	/**
	 * 載入為一頁數據
	 */
	final void loadNextPage() {
		if (infoClient != null) {
			infoClient.searchChannelAlbumInfo(keyword, page * 20, 20, new AlbumSearchUpdateListener(this));
		}
	}
	
	@Override
	protected void initView() {
		super.initView();

		listView = (ListView) findViewById(ViewIds.listview_channel_category);
		adapter = new SearchAlbumAdapter(this, this);
		listView.setAdapter(adapter);
		listView.setVisibility(View.GONE);
		((LoadMoreListView)listView).setOnLoadMoreListener(new SearchRetryListener(this));
		loadingBar = (ProgressBar) findViewById(ViewIds.progressbar_loading);
		// INVISIBLE rather than GONE keeps the spinner's layout space; it starts hidden because no
		// search has run yet.
		loadingBar.setVisibility(View.INVISIBLE);
		errorView = findViewById(ViewIds.linearlayout_search_error);
		errorView.setVisibility(View.GONE);

		findViewById(ViewIds.button_refresh).setOnClickListener(
				new SearchRefreshClickListener(this));

		searchBox = (EditText) findViewById(ViewIds.edittext_searchbox_search_input);
		searchBox.addTextChangedListener(new SearchTextWatcher(this));
		findViewById(ViewIds.imagebutton_close).setOnClickListener(
				new FinishClickListener(this));
		searchBox
				.setOnEditorActionListener(new SearchEditorActionListener(this));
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
