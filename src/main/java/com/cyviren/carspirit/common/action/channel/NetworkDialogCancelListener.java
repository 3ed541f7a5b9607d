package com.cyviren.carspirit.common.action.channel;

import android.content.DialogInterface;

class NetworkDialogCancelListener implements DialogInterface.OnClickListener {

	/**
	 * Cancel adds nothing and leaves the checkbox as it was.
	 */
	@Override
	public void onClick(DialogInterface arg0, int arg1) {

	}

	NetworkDialogCancelListener(AlbumAdapter a) {
		adapter = a;
	}

	final AlbumAdapter adapter;

}
