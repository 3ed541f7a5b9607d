/*
 * Previews a search result album. The activity's PreviewOnlineChannel is first pointed at
 * PreviewMediaPlaybackActivity, then the album is serialised with Gson and passed to
 * previewChannel on the device's ChannelAction under 160000.
 */
package com.cyviren.carspirit.common.action.channel;

import android.view.View;

import com.cyviren.carspirit.common.action.channel.online.ChannelAlbumInfo;
import com.cyviren.carspirit.common.action.channel.online.PreviewOnlineChannel;
import com.cyviren.carspirit.common.ui.PreviewMediaPlaybackActivity;
import com.cyviren.vdrivo.ServiceLocator;

class AlbumTitleClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		// setActivity has to run before previewChannel; a null mAction skips it, but the preview
		// call below still runs.
		if (adapter.searchActivity.mAction != null) {
			((PreviewOnlineChannel) adapter.searchActivity.mAction).setActivity(PreviewMediaPlaybackActivity.class, false);
		}
		ChannelAction action = (ChannelAction) ServiceLocator.getDevice().getAction(160000);

		com.google.gson.Gson builder = new com.google.gson.Gson();
		String json = builder.toJson(albumInfo);
		action.previewChannel(json);
	}

	AlbumTitleClickListener(SearchAlbumAdapter f1, ChannelAlbumInfo channelalbuminfo) {
		adapter = f1;
		albumInfo = channelalbuminfo;
	}

	final SearchAlbumAdapter adapter;
	final ChannelAlbumInfo albumInfo;
}
