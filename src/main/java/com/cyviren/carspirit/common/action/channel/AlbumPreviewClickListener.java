/*
 * Handles a tap on an album title in AlbumAdapter. A private channel cannot be previewed and gets
 * a toast, while any other album is passed to PreviewOnlineChannel.previewChannel.
 */
package com.cyviren.carspirit.common.action.channel;

import android.view.View;
import android.widget.Toast;

import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.action.channel.online.ChannelAlbumInfo;
import com.cyviren.carspirit.common.action.channel.online.PreviewOnlineChannel;
import com.cyviren.vdrivo.ServiceLocator;

class AlbumPreviewClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {

		ChannelAction userDevice = (ChannelAction) ServiceLocator.getDevice().getAction(160000);

		// mAction is checked in both branches, so a null action skips both the toast and the
		// preview.
		if (adapter.activity.mAction != null
				&& ((PreviewOnlineChannel) adapter.activity.mAction).isPrivateChannel(albumInfo.albumId)) {
			Toast.makeText(adapter.activity,
					adapter.activity.getString(StringResourceIds.toast_unsupport_preview),
					Toast.LENGTH_SHORT).show();
		}
		else if (adapter.activity.mAction != null) {
			((PreviewOnlineChannel) adapter.activity.mAction).previewChannel(albumInfo);
		}
	}

	AlbumPreviewClickListener(AlbumAdapter f1, ChannelAlbumInfo channelalbuminfo) {
		adapter = f1;
		albumInfo = channelalbuminfo;
	}

	final AlbumAdapter adapter;
	final ChannelAlbumInfo albumInfo;
}
