/*
 * Clears the activity's progressListener when the song list dialog closes, so progress refreshes
 * no longer go to it.
 */
package com.cyviren.carspirit.common.ui;

import android.content.DialogInterface;

class SongListDismissListener implements DialogInterface.OnDismissListener {

	final SongListClickListener parent;

	SongListDismissListener(SongListClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		parent.activity.progressListener = null;
	}

}
