/*
 * When the remove dialog is cancelled, clears the selected state that confirmDelete set on the
 * pressed view, so the slot no longer looks highlighted.
 */
package com.cyviren.carspirit.common.action.channel;

import android.content.DialogInterface;
import android.view.View;

class DeleteCancelListener implements DialogInterface.OnCancelListener {

	final ChannelGridAdapter adapter;
	final View view;
	
	DeleteCancelListener(ChannelGridAdapter adapter, View view) {
		this.adapter = adapter;
		this.view = view;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		view.setSelected(false);
	}

}
