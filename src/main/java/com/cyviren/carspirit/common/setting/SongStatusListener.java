/*
 * Receives download status changes for one song. It posts the list refresh through runOnUiThread,
 * so the adapter updates its views on the UI thread whichever thread the downloader calls from.
 */
package com.cyviren.carspirit.common.setting;

import com.cyviren.carspirit.common.action.channel.online.SongDownloader;
import com.cyviren.carspirit.common.player.OnlineSong;

class SongStatusListener implements SongDownloader.OnSongStatusChangedListener
{

    final DownloadSongAdapter adapter;
    final OnlineSong song;

    SongStatusListener(DownloadSongAdapter downloadsongadapter, OnlineSong onlinesong)
    {
        super();
        adapter = downloadsongadapter;
        song = onlinesong;
    }

    public void onStatusChanged()
    {
        adapter.activity.runOnUiThread(new StatusRefreshRunnable(this));
    }
}
