/*
 * Click handler for the subscribe button on an online channel's playback screen. It refuses with a
 * toast when the channel is already fully subscribed, and otherwise checks Wi-Fi before offering
 * to download everything.
 */
package com.cyviren.carspirit.common.ui;

import android.view.View;
import android.widget.Toast;

import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.action.channel.online.OnlineChannel;
import com.cyviren.carspirit.common.action.channel.online.OnlineSongProvider;
import com.cyviren.vdrivo.ServiceLocator;

class SubscribeClickListener implements View.OnClickListener {

	final OnlineMediaPlaybackActivity activity;

	SubscribeClickListener(OnlineMediaPlaybackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		OnlineSongProvider provider = (OnlineSongProvider) ((OnlineChannel) activity.mAction).getSongProvider();
		// Returning here keeps the Wi-Fi check and the dialog from running for a channel with
		// nothing left to subscribe.
		if (provider.isFullSubscribe()) {
			Toast.makeText(activity, StringResourceIds.toast_already_full_subscribe, Toast.LENGTH_SHORT).show();
			return;
		}

		// Downloads allowed: the download-all dialog opens. Otherwise a toast says downloads
		// need Wi-Fi.
		if (ServiceLocator.getPrefs().isWifiConnected()) {
			activity.showDownloadAllDialog();
		} else {
			Toast.makeText(activity, StringResourceIds.toast_download_on_wifi_only, Toast.LENGTH_SHORT).show();
		}
	}

}
