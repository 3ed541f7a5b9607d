/*
 * Click handler that closes the album search activity by calling finish on it.
 */
package com.cyviren.carspirit.common.action.channel;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

	final SearchChannelAlbumActivity activity;
	
	FinishClickListener(SearchChannelAlbumActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		this.activity.finish();
	}

}
