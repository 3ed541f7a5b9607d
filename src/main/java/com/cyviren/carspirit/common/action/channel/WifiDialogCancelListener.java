/*
 * Cancel button of the off-Wi-Fi dialog in addChannelAlbum; pressing it adds nothing and changes
 * no check box.
 */
package com.cyviren.carspirit.common.action.channel;

import android.content.DialogInterface;

class WifiDialogCancelListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

	WifiDialogCancelListener(AlbumAdapter f1) {
		adapter = f1;
	}

	final AlbumAdapter adapter;
}
