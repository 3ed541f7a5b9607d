package com.cyviren.carspirit.common.action.shortcut;

import android.view.View;

/**
 * Record button of the voice dial screen: starts a new voice search, like remote key 1013.
 */
class VoiceDialRecordClickListener implements View.OnClickListener {
    final InstanceVoiceDialActionActivity activity;

    VoiceDialRecordClickListener(InstanceVoiceDialActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.action != null) {
            activity.action.getSearchController().reload();
        }
    }
}
