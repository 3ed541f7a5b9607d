/*
 * Lists SearchChannelAlbumActivity.albums, one row per album. Each row has a title that starts a
 * preview on tap through AlbumTitleClickListener and an add area handled by AlbumAddClickListener.
 * Each row's check box shows whether the device's ChannelAction under 160000 already holds the
 * album's id.
 */
package com.cyviren.carspirit.common.action.channel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.action.channel.online.ChannelAlbumInfo;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.action.AbstractAction;

class SearchAlbumAdapter extends BaseAdapter {

	private Context context = null;

	public SearchAlbumAdapter(SearchChannelAlbumActivity activity, Context c) {
		searchActivity = activity;
		this.context = c;
	}

	@Override
	public int getCount() {
		// Gives zero rows until the activity holds a list.
		return searchActivity.albums != null ? searchActivity.albums.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled; the title, listeners and check state are all rewritten below, so a
		// reused row shows its new album.
		if (convertView == null) {
			LayoutInflater mInflater = LayoutInflater.from(context);
			convertView = mInflater.inflate(LayoutIds.item_channel_album_name, null);
		}

		ChannelAlbumInfo albumInfo = searchActivity.albums.get(position);

		TextView nameTextView = (TextView) convertView.findViewById(ViewIds.textview_album_name);
		nameTextView.setText(albumInfo.getTitle());
		nameTextView.setOnClickListener(new AlbumTitleClickListener(this, albumInfo));

		// Online albums are registered under an offset id; the two built-in ones keep their own
		int albumId = 1200000 + albumInfo.getId();
		// For example, id 35 becomes 1200035, while ids 160001 and 160002 are used unchanged.
		if (albumInfo.getId() == 160001
				|| albumInfo.getId() == 160002) {
			albumId = albumInfo.getId();
		}

		// Membership is read at bind time, so a row reflects adds and removes made elsewhere only
		// after getView runs for it again.
		ChannelAction userDevice = (ChannelAction) ServiceLocator.getDevice().getAction(160000);
		AbstractAction album = userDevice.getActionById(albumId);
		boolean addCheck = album != null;
		CheckBox cb = (CheckBox) convertView.findViewById(ViewIds.checkbox_add_album);
		cb.setChecked(addCheck);

		convertView.findViewById(ViewIds.linearlayout_add_album).setOnClickListener(
				new AlbumAddClickListener(this,albumId,albumInfo));

		return convertView;
	}

	final SearchChannelAlbumActivity searchActivity;

}
