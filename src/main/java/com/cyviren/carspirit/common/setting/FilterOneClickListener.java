/*
 * Switches the song screen to filter tab 1. It stores the tab, reloads that tab's songs, refreshes
 * the list, updates the tab views and leaves edit mode.
 */
package com.cyviren.carspirit.common.setting;

import android.view.View;

class FilterOneClickListener implements View.OnClickListener {
    final DownloadSongSettingActivity activity;

    FilterOneClickListener(DownloadSongSettingActivity activitylocal) {
        activity = activitylocal;
    }

    @Override
    public void onClick(View view) {
        activity.defaultTab = 1;
        activity.songs = DownloadSongSettingActivity.loadSongs(activity, activity.defaultTab);
        activity.songAdapter.notifyDataSetChanged();
        DownloadSongSettingActivity.updateTabs(activity, activity.defaultTab);
        activity.exitEditMode();
    }
}
