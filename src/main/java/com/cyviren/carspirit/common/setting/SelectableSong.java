/*
 * Pairs one song with its checkbox state in the activity's selections list. The adapter and the
 * checkbox listeners look entries up by row position.
 */
package com.cyviren.carspirit.common.setting;

import com.cyviren.carspirit.common.player.OnlineSong;

class SelectableSong
{

    public OnlineSong song;
    public boolean selected;
    final DownloadSongSettingActivity activity;

    public SelectableSong(DownloadSongSettingActivity downloadsongsettingActivity, OnlineSong onlinesong, boolean flag)
    {
        super();
        activity = downloadsongsettingActivity;
        // These defaults are overwritten right away, so the fields end up holding the constructor
        // arguments.
        song = null;
        selected = false;
        song = onlinesong;
        selected = flag;
    }
}
