/*
 * Opens the album search screen from AddChannelAlbumActivity, passing the current action's id as
 * action_id only when an action is set, then finishes the current activity so going back does not
 * return to it.
 */
package com.cyviren.carspirit.common.action.channel;

import android.content.Intent;
import android.view.View;

class OpenSearchAlbumClickListener implements View.OnClickListener {

	final AddChannelAlbumActivity activity;
	
	OpenSearchAlbumClickListener(AddChannelAlbumActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity, SearchChannelAlbumActivity.class);
		if (activity.mAction != null) intent.putExtra("action_id", activity.mAction.getId());
		activity.startActivity(intent);
		//stop current activity
		activity.finish();
	}

}
