/*
 * Scrolls AddChannelCategoryActivity's list to a highlighted category and selects it in the
 * adapter.
 */
package com.cyviren.carspirit.common.action.channel;

import com.cyviren.carspirit.common.action.channel.online.PreviewOnlineChannel;

class CategoryHighlightListener implements PreviewOnlineChannel.ItemHighlightListener {

	@Override
	public void onHighlight(int pos) {
		// Negative positions and positions at or past the list size are dropped; for example, pos
		// 3 with 3 categories does nothing.
		if (pos >= 0 && pos < activity.categories.size()) {
			activity.listView.smoothScrollToPosition(pos);
			activity.adapter.setSelectedPosition(pos);

		}
	}

	CategoryHighlightListener(AddChannelCategoryActivity addchannelcategoryactivity) {
		activity = addchannelcategoryactivity;
	}

	final AddChannelCategoryActivity activity;
}
