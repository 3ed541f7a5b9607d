package com.cyviren.carspirit.common.setting;

/**
 * Reloads the songs for the activity's current tab and refreshes its list; the status callback
 * posts it to the UI thread.
 */
class RefreshSongListRunnable implements Runnable {
    final SongStatusCallback owner;

    RefreshSongListRunnable(SongStatusCallback ownerlocal) {
        owner = ownerlocal;
    }

    @Override
    public void run() {
        owner.activity.songs = DownloadSongSettingActivity.loadSongs(owner.activity, owner.activity.defaultTab);
        owner.activity.songAdapter.notifyDataSetChanged();
    }
}
