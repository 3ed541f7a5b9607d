/*
 * Cancel button of the off-Wi-Fi dialog in addAlbumWithNetworkCheck; pressing it adds nothing and
 * leaves the check box as it was.
 */
package com.cyviren.carspirit.common.action.channel;

import android.content.DialogInterface;

class NetworkDialogCancelListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}

	NetworkDialogCancelListener(AlbumAdapter a) {
		adapter = a;
	}

	final AlbumAdapter adapter;

}
