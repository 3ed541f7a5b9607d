/*
 * Passes action 0 to the song settings activity when its tab view is clicked; applyAction decides
 * the effect.
 */
package com.cyviren.carspirit.common.setting;

import android.view.View;

class TabZeroClickListener implements View.OnClickListener {
    final DownloadSongSettingActivity activity;

    TabZeroClickListener(DownloadSongSettingActivity activitylocal) {
        activity = activitylocal;
    }

    @Override
    public void onClick(View view) {
        activity.applyAction(0);
    }
}
