/*
 * Keeps one row's selection flag, the selected count and the count label in step with that row's
 * checkbox.
 */
package com.cyviren.carspirit.common.setting;

import android.widget.CompoundButton;

import com.cyviren.carspirit.common.StringResourceIds;

class SongCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final DownloadSongAdapter adapter;
    final int position;

    SongCheckedChangeListener(DownloadSongAdapter downloadsongadapter, int i) {
        super();
        adapter = downloadsongadapter;
        position = i;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ((SelectableSong) adapter.activity.selections.get(position)).selected = isChecked;
        // Each change moves the count by one, e.g. 2 plus a new check gives 3. The count stays
        // correct only if binding calls setChecked while this listener is detached, as
        // bindSelectionCheckBox does.
        if (isChecked)
            adapter.activity.selectedCount = adapter.activity.selectedCount + 1;
        else
            adapter.activity.selectedCount = adapter.activity.selectedCount - 1;
        // The count is written into the placeholder of the text_select_item_count format string.
        adapter.activity.selectedCountText
                .setText(String.format(
                        adapter.activity.getString(StringResourceIds.text_select_item_count),
                        new Object[] {
                            Integer.valueOf(adapter.activity.selectedCount)
                        }));
    }
}
