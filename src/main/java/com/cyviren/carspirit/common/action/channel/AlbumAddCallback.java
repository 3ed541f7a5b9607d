/*
 * Ticks a search result row's check box when ChannelAction signals that the channel added from
 * AlbumAddClickListener is ready.
 */
package com.cyviren.carspirit.common.action.channel;

import android.widget.CheckBox;

class AlbumAddCallback implements ChannelReadyCallback {

	@Override
	public void onReady() {
		cb.setChecked(true);
	}

	AlbumAddCallback(AlbumAddClickListener flistener, CheckBox checkbox) {
		super();
		listener = flistener;
		cb = checkbox;
	}

	final AlbumAddClickListener listener;
	private final CheckBox cb;
}
