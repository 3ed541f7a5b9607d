/*
 * Toggles one search result between added and removed by looking it up in the device's
 * ChannelAction under the id SearchAlbumAdapter computed. A missing album opens the add dialog
 * with the album as JSON, and AlbumAddCallback ticks the box later. An album that is present is
 * removed and its box unticked at once.
 */
package com.cyviren.carspirit.common.action.channel;

import android.view.View;
import android.widget.CheckBox;

import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.action.channel.online.ChannelAlbumInfo;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.action.AbstractAction;

class AlbumAddClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		ChannelAction userDevice = (ChannelAction) ServiceLocator.getDevice().getAction(160000);
		AbstractAction album = userDevice.getActionById(albumId);
		boolean addCheck = album != null;

		// The check box is searched for under the clicked add layout, so it has to sit inside that
		// layout in item_channel_album_name.
		CheckBox cb = (CheckBox) v.findViewById(ViewIds.checkbox_add_album);
		if (!addCheck) {

			userDevice.showAddChannelDialog(adapter.searchActivity, new com.google.gson.Gson().toJson(albumInfo), new AlbumAddCallback(this, cb));

		} else {
			userDevice.removeChannel(albumId);
			cb.setChecked(false);
		}
	}

	AlbumAddClickListener(SearchAlbumAdapter f1, int i, ChannelAlbumInfo channelalbuminfo) {
		adapter = f1;
		albumId = i;
		albumInfo = channelalbuminfo;
	}

	final SearchAlbumAdapter adapter;
	final int albumId;
	final ChannelAlbumInfo albumInfo;
}
