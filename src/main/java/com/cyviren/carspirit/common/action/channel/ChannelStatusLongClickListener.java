/*
 * Long click on a channel's download status area; it leads to the same delete confirmation as the
 * slot, but the status view is the one marked selected.
 */
package com.cyviren.carspirit.common.action.channel;

import android.view.View;

class ChannelStatusLongClickListener implements View.OnLongClickListener {

	final ChannelGridAdapter adapter;
	final int position;
	
	ChannelStatusLongClickListener(ChannelGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public boolean onLongClick(View v) {
		adapter.confirmDelete(position, v);
		return true;
	}

}
