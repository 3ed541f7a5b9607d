/*
 * Lists the albums held in AddChannelAlbumActivity.albums and shows, for each row, its title,
 * whether it is already on the device, and click handlers for preview and for add or remove.
 * Membership is checked by looking up the row's id in the ChannelAction that the device returns
 * under 160000. Private channels are added through addChannelAlbum and online albums through
 * addAlbumWithNetworkCheck. The second reads the Wi-Fi state and a preference and may ask the user
 * before calling addAlbum. The dialog listeners and callbacks keep this adapter and read its
 * activity and context fields.
 */
package com.cyviren.carspirit.common.action.channel;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.action.channel.online.ChannelAlbumInfo;
import com.cyviren.carspirit.common.action.channel.online.PreviewOnlineChannel;
import com.cyviren.carspirit.common.ui.SelectableListAdapter;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.action.AbstractAction;

class AlbumAdapter extends SelectableListAdapter {

	Context context = null;

	public AlbumAdapter(AddChannelAlbumActivity activity, Context c) {
		this.activity = activity;
		this.context = c;
	}

	@Override
	public int getCount() {
		// Gives zero rows while the activity holds no list, so nothing is bound until
		// AddAlbumListChangeListener stores one.
		return activity.albums != null ? activity.albums.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Rows are not looked up through getItem or getItemId; getView reads activity.albums by
		// position instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		// A recycled row is reused as it is; its title, listeners and check state are all
		// rewritten below, so nothing from its previous album stays.
		if (convertView == null) {
			LayoutInflater mInflater = LayoutInflater.from(context);
			view = mInflater.inflate(LayoutIds.item_channel_album_name, null);
		}
		else {
			view = convertView;
		}

		ChannelAlbumInfo albumInfo = activity.albums.get(position);

		TextView nameTextView = (TextView) view.findViewById(ViewIds.textview_album_name);
		nameTextView.setText(albumInfo.getTitle());

		// Highlight state is applied to every row, whether freshly inflated or recycled.
		if (nameTextView != null) {
			updateItemState(view, nameTextView, position);
		}
		nameTextView.setOnClickListener(new AlbumPreviewClickListener(this, albumInfo));

		// Online albums are registered under an offset id; private channels keep their own
		int albumId = 1200000 + albumInfo.albumId;

		// For example, album 42 is looked up as 1200042, unless the preview channel reports 42 as
		// private, in which case 42 is used unchanged.
		if (((PreviewOnlineChannel) activity.mAction).isPrivateChannel(albumInfo.albumId)) {
			albumId = albumInfo.albumId;
		}
		ChannelAction userDevice = (ChannelAction) ServiceLocator.getDevice().getAction(
				160000);
		boolean addCheck = false;
		// With no channel action on the device, every row simply shows as not added.
		if (userDevice != null) {
			AbstractAction album = userDevice.getActionById(albumId);
			addCheck = album != null;
		}

		CheckBox cb = (CheckBox) view.findViewById(ViewIds.checkbox_add_album);
		cb.setChecked(addCheck);

		view.findViewById(ViewIds.linearlayout_add_album).setOnClickListener(
				new AlbumToggleClickListener(this, albumId, albumInfo));

		return view;
	}

	/**
	 * A missing pref_wifi_donwload_only key counts as true, so off Wi-Fi a download is refused
	 * with a toast until the user turns the option off.
	 */
	private boolean isWifiOnlyDownload() {
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
		return sharedPref.getBoolean("pref_wifi_donwload_only", true);
	}

	/**
	 * Adds an already built action to the device. Only albumId 160005 depends on the network. On
	 * Wi-Fi it is added with no toast and no change to the check box. With Wi-Fi-only set, a toast
	 * is shown and nothing is added. Otherwise a dialog asks, and WifiDownloadConfirmListener adds
	 * it on OK. Every other id is added at once, with the box ticked and a success toast.
	 */
	final void addChannelAlbum(ChannelAction userDevice, int albumId, AbstractAction album,
			CheckBox cb) {
		if (albumId == 160005) {
			if (ServiceLocator.getPrefs().isWifiConnected()) {
				userDevice.addAction(album);
			}
			else if (isWifiOnlyDownload()) {
				Toast.makeText(activity, StringResourceIds.toast_download_on_wifi_only,
						Toast.LENGTH_SHORT).show();
			}
			else {
				AlertDialog alertDialog = new AlertDialog.Builder(context).setMessage(
						StringResourceIds.text_download_on_none_wifi_alert).create();
				alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, activity
						.getString(StringResourceIds.cancel), new WifiDialogCancelListener(this));
				alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, activity
						.getString(StringResourceIds.ok), new WifiDownloadConfirmListener(this,
						userDevice, album, cb));
				alertDialog.show();
			}
		}
		else {
			userDevice.addAction(album);
			cb.setChecked(true);
			Toast.makeText(context, StringResourceIds.add_channel_success, Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * Makes the same three-way choice for an online album passed as JSON. With Wi-Fi connected it
	 * goes straight to addAlbum. With Wi-Fi-only set it shows a toast and adds nothing. Otherwise
	 * NetworkDownloadConfirmListener calls addAlbum if the user presses OK.
	 */
	void addAlbumWithNetworkCheck(ChannelAction userDevice, String albumJson, CheckBox cb) {
		if (ServiceLocator.getPrefs().isWifiConnected()) {
			addAlbum(userDevice, albumJson, cb);
		}
		else if (isWifiOnlyDownload()) {
			Toast.makeText(activity, StringResourceIds.toast_download_on_wifi_only,
					Toast.LENGTH_SHORT).show();
		}
		else {
			AlertDialog alertDialog = new AlertDialog.Builder(context).setMessage(
					StringResourceIds.text_download_on_none_wifi_alert).create();
			alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, activity
					.getString(StringResourceIds.cancel), new NetworkDialogCancelListener(this));
			alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, activity
					.getString(StringResourceIds.ok), new NetworkDownloadConfirmListener(this,
					userDevice, albumJson, cb));
			alertDialog.show();
		}
	}

	/**
	 * Opens the device's add dialog with the album JSON; the check box is ticked later by
	 * AddCheckBoxCallback.onReady, not here.
	 */
	final void addAlbum(ChannelAction userDevice, String albumJson, CheckBox cb) {
		userDevice.showAddChannelDialog(activity, albumJson, new AddCheckBoxCallback(this, cb));
	}

	/**
	 * Owning activity; getView reads its albums list and mAction for every row, and the listeners
	 * reach it through this field.
	 */
	final AddChannelAlbumActivity activity;

}
