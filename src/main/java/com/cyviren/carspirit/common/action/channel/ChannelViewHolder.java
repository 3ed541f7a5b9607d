/*
 * Caches the three slot views of one grid row so recycled rows avoid repeated view lookups.
 */
package com.cyviren.carspirit.common.action.channel;

import android.view.View;

class ChannelViewHolder {

	final ChannelGridAdapter adapter;
	View[] buttons;
	
	ChannelViewHolder(ChannelGridAdapter adapter) {
		this.adapter = adapter;
		
		buttons = new View[3];
	}
	
}
