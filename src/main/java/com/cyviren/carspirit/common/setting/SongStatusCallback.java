/*
 * Receives status-change events from the online song provider and schedules a song list reload on
 * the activity's UI thread.
 */
package com.cyviren.carspirit.common.setting;

import com.cyviren.carspirit.common.action.channel.online.OnlineSongProvider;

class SongStatusCallback implements OnlineSongProvider.OnlineSongProviderCallback {
    final DownloadSongSettingActivity activity;

    SongStatusCallback(DownloadSongSettingActivity activitylocal) {
        activity = activitylocal;
    }

    @Override
    public void onStatusChanged() {
        activity.runOnUiThread(new RefreshSongListRunnable(this));
    }
}
