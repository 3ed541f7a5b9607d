/*
 * Lists the activity's songs as rows showing title, creation date, status text, and either an
 * action button or a selection checkbox. It reads the activity's songs, selections, tabs,
 * downloader and song provider directly, so those must be set before the list is shown. A row
 * button opens a confirm dialog through SongActionClickListener, which calls back into
 * cancelSongDownload, deleteSongFile or startSongDownload. Each of these changes the song through
 * the provider, reloads the list with loadSongs(defaultTab) and refreshes the view.
 */
package com.cyviren.carspirit.common.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.player.OnlineSong;
import com.cyviren.vdrivo.ServiceLocator;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

class DownloadSongAdapter extends BaseAdapter
{

    final DownloadSongSettingActivity activity;

    DownloadSongAdapter(DownloadSongSettingActivity downloadsongsettingActivity)
    {
        super();
        activity = downloadsongsettingActivity;
    }

    public int getCount()
    {
        // A null song list counts as empty, so no rows are drawn before songs is loaded.
        return activity.songs != null ? activity.songs.size() : 0;
    }

    public Object getItem(int position)
    {
        return null;
    }

    public long getItemId(int position)
    {
        return 0L;
    }

    public View getView(int index, View convertView, ViewGroup parent)
    {
        View view;
        final SongItemViewHolder holder;
        // New rows inflate the layout and cache their child views in a SongItemViewHolder stored
        // as the tag. Recycled rows reuse that holder, so every text, visibility and listener
        // below must be set again on each bind.
        if(convertView == null)
        {
            view = ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(LayoutIds.item_channel_download_song_setting, parent, false);
            holder = new SongItemViewHolder(activity);
            holder.albumName = (TextView)view.findViewById(ViewIds.textview_album_name);
            holder.albumInfo = (TextView)view.findViewById(ViewIds.textview_album_info);
            holder.songStatus = (TextView)view.findViewById(ViewIds.textview_song_status);
            holder.actionButton = (Button)view.findViewById(ViewIds.button_action);
            holder.selectBox = (CheckBox)view.findViewById(ViewIds.checkbox_item_select);
            view.setTag(holder);
        } else
        {
            view = convertView;
            holder = (SongItemViewHolder)view.getTag();
        }
        holder.albumName.setText(((OnlineSong)activity.songs.get(index)).title);
        // createdTime is read as milliseconds since the epoch and formatted in the default time
        // zone, e.g. 0 shows as 1970-01-01 in UTC.
        holder.albumInfo.setText((new SimpleDateFormat("yyyy-MM-dd")).format(new Date(((OnlineSong)activity.songs.get(index)).createdTime)));
        int status = ((OnlineSong)activity.songs.get(index)).status;
        final OnlineSong item = (OnlineSong)activity.songs.get(index);
        int statusStringId = StringResourceIds.text_empty;
        // Status text: 2 is downloading, 0 pending, 4 unsubscribe and 1 downloaded. Any other
        // value shows text_empty.
        if(status == 2)
            statusStringId = StringResourceIds.text_song_status_downloading;
        else
        if(status == 0)
            statusStringId = StringResourceIds.text_song_status_pending;
        else
        if(status == 4)
            statusStringId = StringResourceIds.text_song_status_unsubscribe;
        else
        if(status == 1)
            statusStringId = StringResourceIds.text_song_status_downloaded;
        holder.songStatus.setText(statusStringId);
        // When defaultTab is 2, each bind registers a status listener for the song id, so download
        // changes refresh the list.
        if(activity.defaultTab == 2)
            activity.downloader.addOnSongStatusChangedListener(item.id, new SongStatusListener(this, item));
        int actionId = StringResourceIds.text_download;
        // The button label follows the status: 0 offers cancel, 1 offers delete, and everything
        // else offers download. The same status is passed on as the action code.
        if(status == 0)
            actionId = StringResourceIds.text_cancel;
        else
        if(status == 1)
            actionId = StringResourceIds.text_delete;
        // currentTab 2 is selection mode: the checkbox replaces the action button and a row click
        // toggles it. In any other tab, a row click left over from an earlier selection bind is
        // removed.
        if(activity.currentTab == 2)
        {
            bindSelectionCheckBox(view, index);
            holder.selectBox.setVisibility(View.VISIBLE);
            holder.actionButton.setVisibility(View.GONE);
        } else
        {
            view.setOnClickListener(null);
            holder.selectBox.setVisibility(View.GONE);
            holder.actionButton.setVisibility(View.VISIBLE);
        }
        holder.actionButton.setText(actionId);
        holder.actionButton.setOnClickListener(new SongActionClickListener(this, status, index, item));
        view.setOnLongClickListener(new SongItemLongClickListener(this, index));
        return view;
    }

    final void cancelSongDownload(OnlineSong onlinesong)
    {
        activity.songProvider.cancelDownloadSong(onlinesong);
        activity.songs = activity.loadSongs(activity.defaultTab);
        activity.songAdapter.notifyDataSetChanged();
    }

    final void deleteSongFile(OnlineSong onlinesong)
    {
        // The file is deleted only if it exists. Either way, the provider is then told to cancel
        // the song.
        File songFile = new File(onlinesong.path);
        if(songFile.exists())
            songFile.delete();
        activity.songProvider.cancelDownloadSong(onlinesong);
        activity.songs = activity.loadSongs(activity.defaultTab);
        activity.songAdapter.notifyDataSetChanged();
    }

    final void startSongDownload(OnlineSong onlinesong)
    {
        // When isDownloadAllowed is false, nothing is queued and a toast says downloads are for
        // Wi-Fi only.
        if(activity.downloader.isDownloadAllowed())
        {
            activity.songProvider.downloadSong(onlinesong);
            activity.songs = activity.loadSongs(activity.defaultTab);
            activity.songAdapter.notifyDataSetChanged();
        } else
        {
            Toast.makeText(activity, StringResourceIds.toast_download_on_wifi_only, Toast.LENGTH_SHORT).show();
        }
    }

    private void bindSelectionCheckBox(View convertView, int index)
    {
        CheckBox checkBox = (CheckBox)convertView.findViewById(ViewIds.checkbox_item_select);
        // The old listener is detached before setChecked. Otherwise, restoring a recycled row's
        // state would fire SongCheckedChangeListener and shift selectedCount.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(((SelectableSong)activity.selections.get(index)).selected);
        convertView.setOnClickListener(new SelectionRowClickListener(this, checkBox));
        checkBox.setOnCheckedChangeListener(new SongCheckedChangeListener(this, index));
    }
}
