/*
 * Feeds the download-settings channel list. Each row shows a channel's name and a summary of its
 * downloaded songs. Tapping a row opens that channel, and the remove button asks for confirmation
 * before deleting. Row data is read live, by position, from the activity's onlineChannels list.
 * The adapter keeps no copy, so it must be notified after that list changes.
 */
package com.cyviren.carspirit.common.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.action.channel.online.OnlineChannel;
import com.cyviren.carspirit.common.player.OnlineSong;
import com.cyviren.carspirit.common.player.Song;

import java.io.File;

class ChannelListAdapter extends BaseAdapter {
    final DownloadSettingActivity activity;

    ChannelListAdapter(DownloadSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn before channels are loaded.
        return (activity.onlineChannels != null) ? activity.onlineChannels.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ChannelViewHolder holder = null;
        View view = convertView;
        // Child views are inflated and looked up only for a new row; a recycled row reuses the
        // holder stored in its tag.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(LayoutIds.item_channel_download_setting, parent, false);
            holder = new ChannelViewHolder(activity);
            holder.albumNameView = (TextView)view.findViewById(ViewIds.textview_album_name);
            holder.albumInfoView = (TextView)view.findViewById(ViewIds.textview_album_info);
            holder.removeButton = view.findViewById(ViewIds.button_remove);
            view.setTag(holder);
        } else {
            holder = (ChannelViewHolder)view.getTag();
        }

        //assign data here.
        holder.albumNameView.setText(activity.onlineChannels.get(position).getName());

        // Listeners are rebuilt on each bind so that a recycled row acts on its current position,
        // not the one it was first created for.
        view.setOnClickListener(new OpenChannelClickListener(this, position));
        holder.albumInfoView.setText(buildDownloadInfo(activity.onlineChannels.get(position)));
        holder.removeButton.setOnClickListener(new RemoveChannelClickListener(this, position));

        return view;
    }

    private String buildDownloadInfo(OnlineChannel channel) {
        int total = 0;
        int downloaded = 0;
        // Counts songs with status 1 whose file still exists and sums their sizes in whole
        // megabytes. Each file is truncated on its own, so two 1.5 MB files give a total of 2, not
        // 3.
        for (Song song : channel.getSongProvider().getSongList()) {
            OnlineSong onlineSong = (OnlineSong)song;
            if (1 == onlineSong.status) {
                //downloaded.
                File file = new File(song.path);
                if (file.exists()) {
                    downloaded ++;
                    total = (int)(total + file.length() / (1024 * 1024));
                }
            }
        }

        // The string resource is used as a format pattern: the downloaded count fills the first
        // slot and the megabyte total the second.
        return String.format(activity.getString(StringResourceIds.title_download_songs_info), downloaded, total);
    }
}
