/*
 * Adds or removes one album row in AddChannelAlbumActivity, deciding by whether the device's
 * ChannelAction already holds an action under albumId. Each path first reports CHANNEL_ADD or
 * CHANNEL_DELETE through EventDispatcher.notifyStart. Adding goes through AlbumAdapter, which
 * checks the network state and may leave the add to a dialog. Removal happens at once, with a
 * toast and an unticked box.
 */
package com.cyviren.carspirit.common.action.channel;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.action.channel.online.ChannelAlbumInfo;
import com.cyviren.carspirit.common.action.channel.online.PreviewOnlineChannel;
import com.cyviren.vdrivo.EventDispatcher;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.action.AbstractAction;

class AlbumToggleClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		ChannelAction userDevice = (ChannelAction) ServiceLocator.getDevice().getAction(160000);
		AbstractAction album = userDevice.getActionById(albumId);
		boolean addCheck = album != null;

		// The check box is found inside the clicked add layout, the same row the listener was
		// bound to.
		CheckBox cb = (CheckBox) v.findViewById(ViewIds.checkbox_add_album);
		if (!addCheck) {
			EventDispatcher.notifyStart(adapter.activity, "CHANNEL_ADD");
			// A private channel is added as the device's existing action with that id. An online
			// album is passed as the string Gson.toJson returns for albumInfo and goes through the
			// network check.
			if (((PreviewOnlineChannel) adapter.activity.mAction).isPrivateChannel(albumId)) {
				// userDevice returned null for this id, so the action is fetched by the same id
				// from the device's own action table before it is added.
				album = ServiceLocator.getDevice().getAction(albumId);

				adapter.addChannelAlbum(userDevice, albumId, album, cb);
			}
			else {
				adapter.addAlbumWithNetworkCheck(userDevice, new com.google.gson.Gson()
						.toJson(albumInfo), cb);
			}
		}
		else {
			EventDispatcher.notifyStart(adapter.activity, "CHANNEL_DELETE");
			userDevice.removeChannel(albumId);
			Toast.makeText(adapter.context, StringResourceIds.remove_channel_success,
					Toast.LENGTH_SHORT).show();
			cb.setChecked(false);
		}
	}

	AlbumToggleClickListener(AlbumAdapter f1, int i, ChannelAlbumInfo channelalbuminfo) {
		adapter = f1;
		albumId = i;
		albumInfo = channelalbuminfo;
	}

	final AlbumAdapter adapter;
	final int albumId;
	final ChannelAlbumInfo albumInfo;
}
