/*
 * Click on a channel slot in the grid: it marks the action at the captured position as shown, then
 * asks channelAction to switch to that channel by id, passing false.
 */
package com.cyviren.carspirit.common.action.channel;

import android.view.View;

class ChannelItemClickListener implements View.OnClickListener {

	final ChannelGridAdapter adapter;
	final int position;
	
	ChannelItemClickListener(ChannelGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		adapter.channelActivity.actions.get(position).setIsShow(true);
    	adapter.channelActivity.channelAction.switchToChannel(adapter.channelActivity.actions.get(position).getId(), false) ;
	}

}
