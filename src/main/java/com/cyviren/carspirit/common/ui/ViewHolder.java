/*
 * Holds a folder row's name label and checkbox so recycled rows skip findViewById.
 */
package com.cyviren.carspirit.common.ui;

import android.widget.CheckBox;
import android.widget.TextView;

class ViewHolder {
    TextView nameText;
    CheckBox checkBox;
    final ChooseScanMusicFolderActivity activity;

    ViewHolder(ChooseScanMusicFolderActivity chooseScanMusicFolderActivity) {
        activity = chooseScanMusicFolderActivity;
    }
}
