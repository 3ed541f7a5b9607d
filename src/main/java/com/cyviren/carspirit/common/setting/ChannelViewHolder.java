/*
 * Caches one channel row's name, info and remove views so that a recycled row skips repeated view
 * lookups.
 */
package com.cyviren.carspirit.common.setting;

import android.view.View;
import android.widget.TextView;

class ChannelViewHolder {
    TextView albumNameView;
    TextView albumInfoView;
    View removeButton;
    final DownloadSettingActivity activity;

    ChannelViewHolder(DownloadSettingActivity activitylocal) {
        activity = activitylocal;
    }
}
