/*
 * Refreshes the download list on the UI thread after a status change. The list is reloaded from
 * loadSongs only when the song has reached status 1; otherwise it is just redrawn.
 */
package com.cyviren.carspirit.common.setting;

class StatusRefreshRunnable implements Runnable {

    final SongStatusListener listener;

    StatusRefreshRunnable(SongStatusListener songstatuslistener) {
        super();
        listener = songstatuslistener;
    }

    public void run() {
        if (listener.song.status == 1)
            listener.adapter.activity.songs = listener.adapter.activity.loadSongs(listener.adapter.activity.defaultTab);
        listener.adapter.notifyDataSetChanged();
    }
}
