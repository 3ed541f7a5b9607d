/*
 * Receives the category list from PreviewOnlineChannel, stores it in
 * AddChannelCategoryActivity.categories and refreshes that activity's adapter. It then hides the
 * loading bar and shows the list, undoing the loading state that SearchToggleClickListener sets,
 * and shows or hides the error view according to the result.
 */
package com.cyviren.carspirit.common.action.channel;

import android.view.View;

import com.cyviren.carspirit.common.action.channel.online.ChannelCategoryInfo;
import com.cyviren.carspirit.common.action.channel.online.PreviewOnlineChannel;

import java.util.List;

class AddCategoryListListener implements PreviewOnlineChannel.CategoryListChangeListener {

	@Override
	public void onCategoryListChanged(List<ChannelCategoryInfo> channelcategoryinfos) {
		activity.categories = channelcategoryinfos;
		activity.adapter.notifyDataSetChanged();
		// The error view is hidden only for a non-empty list. A null or empty result shows it.
		if (channelcategoryinfos != null && channelcategoryinfos.size() > 0) {
			activity.errorView.setVisibility(View.GONE);
		} else {
			activity.errorView.setVisibility(View.VISIBLE);
		}
		activity.loadingBar.setVisibility(View.GONE);
		activity.listView.setVisibility(View.VISIBLE);
	}

	AddCategoryListListener(AddChannelCategoryActivity addchannelcategoryactivity) {
		activity = addchannelcategoryactivity;
	}

	final AddChannelCategoryActivity activity;
}
