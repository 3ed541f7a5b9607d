/*
 * OK button of the off-Wi-Fi dialog in addAlbumWithNetworkCheck; it continues with
 * AlbumAdapter.addAlbum using the stored ChannelAction, album JSON and row check box.
 */
package com.cyviren.carspirit.common.action.channel;

import android.content.DialogInterface;
import android.widget.CheckBox;

class NetworkDownloadConfirmListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		adapter.addAlbum(channelManager, albumKey, checkBox);

	}

	NetworkDownloadConfirmListener(AlbumAdapter f1, ChannelAction u1, String s, CheckBox c) {
		adapter = f1;
		channelManager = u1;
		albumKey = s;
		checkBox = c;
	}

	final AlbumAdapter adapter;
	final ChannelAction channelManager;
	/**
	 * Holds the Gson JSON of the album, not an id.
	 */
	final String albumKey;
	final CheckBox checkBox;
}
