/*
 * Toggles select-all for the download song list, then redraws the list.
 */
package com.cyviren.carspirit.common.setting;

import android.view.View;

class SelectAllClickListener implements View.OnClickListener
{

    final DownloadSongSettingActivity activity;

    SelectAllClickListener(DownloadSongSettingActivity downloadsongsettingActivity)
    {
        super();
        activity = downloadsongsettingActivity;
    }

    public void onClick(View v)
    {
        // Once every song counts as selected, a click clears all of them. Otherwise it selects
        // all. Example: with 3 of 5 selected, selectAll is false, so allSelected becomes true.
        boolean selectAll = activity.selectedCount >= activity.songs.size();
        activity.allSelected = !selectAll;
        activity.selectAll(activity.allSelected);
        activity.songAdapter.notifyDataSetChanged();
    }
}
