package com.cyviren.carspirit.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.ViewIds;

/**
 * A ListView that asks its listener for more items when the user scrolls to the end of the list.
 * The footer shows a progress bar until onLoadMoreComplete is called; no further request is made
 * before that.
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

	private ReadyCallback loadMoreListener = null;
	private boolean loading = false;
	private View progressBar = null;

	public LoadMoreListView(Context context) {
		super(context);
		init(context);
	}

	public LoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		View footer = LayoutInflater.from(context).inflate(LayoutIds.load_more_footer, this, false);
		progressBar = footer.findViewById(ViewIds.load_more_progressBar);
		progressBar.setVisibility(View.GONE);
		// Added before any adapter is set, as older Android versions require.
		addFooterView(footer, null, false);
		setOnScrollListener(this);
	}

	public void setOnLoadMoreListener(ReadyCallback listener) {
		this.loadMoreListener = listener;
	}

	/**
	 * Called when the items asked for have arrived, so the end of the list may ask again.
	 */
	public void onLoadMoreComplete() {
		loading = false;
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Asked only when a scroll by the user comes to rest with the end of the list in view.
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && getCount() > getFooterViewsCount()
				&& getLastVisiblePosition() == getCount() - 1 && !loading && loadMoreListener != null) {
			loading = true;
			progressBar.setVisibility(View.VISIBLE);
			loadMoreListener.onReady();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
