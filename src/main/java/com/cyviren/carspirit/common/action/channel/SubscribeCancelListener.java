/*
 * Cancel button of the subscribe dialog; doing nothing leaves the channel recommended, and the
 * dialog closes on its own.
 */
package com.cyviren.carspirit.common.action.channel;

import android.content.DialogInterface;

class SubscribeCancelListener implements DialogInterface.OnClickListener {

	final ChannelGridAdapter adapter;
	
	SubscribeCancelListener(ChannelGridAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		//no op
	}

}
