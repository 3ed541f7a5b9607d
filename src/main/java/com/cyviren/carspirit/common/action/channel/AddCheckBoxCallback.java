/*
 * Ticks an AlbumAdapter row's check box once ChannelAction reports the channel ready;
 * AlbumAdapter.addAlbum hands it to showAddChannelDialog.
 */
package com.cyviren.carspirit.common.action.channel;

import android.widget.CheckBox;

class AddCheckBoxCallback implements ChannelReadyCallback {

	@Override
	public void onReady() {
		checkBox.setChecked(true);
	}

	AddCheckBoxCallback(AlbumAdapter f1, CheckBox checkbox) {
		adapter = f1;
		checkBox = checkbox;
	}

	final AlbumAdapter adapter;
	private final CheckBox checkBox;
}
