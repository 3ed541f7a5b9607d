/*
 * Cancel button of the redownload dialog; it does nothing, so the channel keeps its status and the
 * dialog just closes.
 */
package com.cyviren.carspirit.common.action.channel;

import android.content.DialogInterface;

class RedownloadCancelListener implements DialogInterface.OnClickListener {

	final ChannelGridAdapter adapter;
	
	RedownloadCancelListener(ChannelGridAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		//no op
	}

}
