/*
 * OK button of the off-Wi-Fi dialog in addChannelAlbum. It adds the prepared action to the
 * ChannelAction, ticks the row's check box and shows the success toast. These are the same steps
 * addChannelAlbum takes at once for ids other than 160005.
 */
package com.cyviren.carspirit.common.action.channel;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.Toast;

import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.vdrivo.action.AbstractAction;

class WifiDownloadConfirmListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		channelManager.addAction(albumAction);
		checkBox.setChecked(true);
		Toast.makeText(adapter.context, StringResourceIds.add_channel_success, Toast.LENGTH_SHORT)
				.show();
	}

	WifiDownloadConfirmListener(AlbumAdapter f1, ChannelAction u1, AbstractAction a_,
			CheckBox checkbox) {
		adapter = f1;
		channelManager = u1;
		albumAction = a_;
		checkBox = checkbox;
	}

	final AlbumAdapter adapter;
	final ChannelAction channelManager;
	final AbstractAction albumAction;
	final CheckBox checkBox;
}
