/*
 * A long press on a row in tab 1 enters edit mode with the pressed row selected and the count
 * label updated.
 */
package com.cyviren.carspirit.common.setting;

import android.view.View;

import com.cyviren.carspirit.common.StringResourceIds;

class SongItemLongClickListener implements View.OnLongClickListener {

    final DownloadSongAdapter adapter;
    final int position;

    SongItemLongClickListener(DownloadSongAdapter downloadsongadapter, int i) {
        super();
        adapter = downloadsongadapter;
        position = i;
    }

    public boolean onLongClick(View v) {
        // In other tabs the long press does nothing but is still consumed.
        if (adapter.activity.currentTab == 1) {
            adapter.activity.enterEditMode();
            ((SelectableSong) adapter.activity.selections.get(position)).selected = true;
            adapter.notifyDataSetChanged();
            // Set to 1 outright rather than incremented, so the count covers only the pressed row.
            adapter.activity.selectedCount = 1;
            adapter.activity.selectedCountText
                    .setText(String.format(
                            adapter.activity.getString(StringResourceIds.text_select_item_count),
                            new Object[] {
                                Integer.valueOf(adapter.activity.selectedCount)
                            }));
        }
        // Returning true consumes the press, so no ordinary click follows it.
        return true;
    }

}
