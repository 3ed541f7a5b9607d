/*
 * Long click on a channel slot passes the captured position and pressed view to the adapter's
 * delete confirmation and returns true so no ordinary click follows.
 */
package com.cyviren.carspirit.common.action.channel;

import android.view.View;

class ChannelItemLongClickListener implements View.OnLongClickListener {

	final ChannelGridAdapter adapter;
	final int position;
	
	ChannelItemLongClickListener(ChannelGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public boolean onLongClick(View v) {
		adapter.confirmDelete(position, v);
		return true;
	}

}
