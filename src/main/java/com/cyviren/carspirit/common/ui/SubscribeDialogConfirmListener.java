/*
 * Confirm handler for the download-all dialog. It subscribes the channel's song provider, exits
 * the current action and shows a toast that the channel was added.
 */
package com.cyviren.carspirit.common.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.action.channel.online.OnlineChannel;
import com.cyviren.carspirit.common.action.channel.online.OnlineSongProvider;

class SubscribeDialogConfirmListener implements DialogInterface.OnClickListener {

	final OnlineMediaPlaybackActivity activity;

	SubscribeDialogConfirmListener(OnlineMediaPlaybackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The current action must be an OnlineChannel whose provider is an OnlineSongProvider, or
		// these casts fail.
		OnlineSongProvider provider = (OnlineSongProvider) ((OnlineChannel) activity.mAction).getSongProvider();
		provider.subscribe();

		activity.mAction.exit();
		Toast.makeText(activity, StringResourceIds.add_channel_success, Toast.LENGTH_SHORT).show();
	}

}
