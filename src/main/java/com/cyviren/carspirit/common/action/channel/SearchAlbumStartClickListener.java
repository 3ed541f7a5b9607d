/*
 * Opens SearchChannelAlbumActivity from the category screen. It first tells the
 * PreviewOnlineChannel to use that activity and passes the action's id as the action_id extra.
 * Both steps are skipped when there is no action, and the search screen then starts without the
 * extra.
 */
package com.cyviren.carspirit.common.action.channel;

import android.content.Intent;
import android.view.View;

import com.cyviren.carspirit.common.action.channel.online.PreviewOnlineChannel;

class SearchAlbumStartClickListener implements View.OnClickListener {

	@Override
	public void onClick(View view) {
		if (activity.mAction != null) {
			((PreviewOnlineChannel) activity.mAction).setActivity(SearchChannelAlbumActivity.class,
					false);
		}
		Intent intent = new Intent(activity, SearchChannelAlbumActivity.class);
		if (activity.mAction != null) {
			intent.putExtra("action_id", activity.mAction.getId());
		}
		activity.startActivity(intent);
	}

	SearchAlbumStartClickListener(AddChannelCategoryActivity addchannelcategoryactivity) {
		activity = addchannelcategoryactivity;
	}

	final AddChannelCategoryActivity activity;
}
