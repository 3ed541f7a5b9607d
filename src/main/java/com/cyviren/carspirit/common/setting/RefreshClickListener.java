package com.cyviren.carspirit.common.setting;

import android.view.View;

/**
 * Leaves edit mode on the song settings screen when clicked; it does not reload the song list
 * itself.
 */
class RefreshClickListener implements View.OnClickListener {
    final DownloadSongSettingActivity activity;

    RefreshClickListener(DownloadSongSettingActivity activitylocal) {
        activity = activitylocal;
    }

    @Override
    public void onClick(View view) {
        activity.exitEditMode();
    }
}
