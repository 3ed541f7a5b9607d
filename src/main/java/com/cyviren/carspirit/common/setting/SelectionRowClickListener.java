/*
 * In selection mode, a tap anywhere on the row toggles that row's checkbox.
 */
package com.cyviren.carspirit.common.setting;

import android.view.View;
import android.widget.CheckBox;

class SelectionRowClickListener implements android.view.View.OnClickListener
{

    final DownloadSongAdapter adapter;
    final CheckBox checkBox;

    SelectionRowClickListener(DownloadSongAdapter downloadsongadapter, CheckBox checkbox)
    {
        super();
        adapter = downloadsongadapter;
        checkBox = checkbox;
    }

    public void onClick(View v)
    {
        // toggle fires the checkbox's SongCheckedChangeListener, which updates the selection flag
        // and the selected count.
        checkBox.toggle();
    }
}
