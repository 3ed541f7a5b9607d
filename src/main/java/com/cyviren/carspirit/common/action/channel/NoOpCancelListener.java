/*
 * Cancel handler for the shortcut selection dialog; cancelling leaves the shortcuts unchanged,
 * unlike a selection, which rebuilds them.
 */
package com.cyviren.carspirit.common.action.channel;

import android.content.DialogInterface;

class NoOpCancelListener implements DialogInterface.OnCancelListener {

	final ChannelLongClickListener parentListener;
	
	NoOpCancelListener(ChannelLongClickListener parentListener) {
		this.parentListener = parentListener;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		//no op
	}

}
