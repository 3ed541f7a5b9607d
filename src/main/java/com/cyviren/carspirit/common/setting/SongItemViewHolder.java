/*
 * Caches one row's child views so a recycled row in DownloadSongAdapter skips findViewById. It is
 * stored as the row view's tag.
 */
package com.cyviren.carspirit.common.setting;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

class SongItemViewHolder
{

    TextView albumInfo;
    TextView albumName;
    Button actionButton;
    CheckBox selectBox;
    TextView songStatus;
    final DownloadSongSettingActivity activity;

    SongItemViewHolder(DownloadSongSettingActivity downloadsongsettingActivity)
    {
        super();
        activity = downloadsongsettingActivity;
    }
}
