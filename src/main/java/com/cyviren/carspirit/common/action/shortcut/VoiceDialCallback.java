/*
 * Moves each refresh request onto the UI thread, where VoiceDialRefreshRunnable updates the voice
 * dial activity's record icon.
 */
package com.cyviren.carspirit.common.action.shortcut;

import com.cyviren.vdrivo.callback.Refreshable;

class VoiceDialCallback implements Refreshable {
    final InstanceVoiceDialActionActivity activity;

    VoiceDialCallback(InstanceVoiceDialActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void refresh() {
        activity.runOnUiThread(new VoiceDialRefreshRunnable(this));
    }
}
