/*
 * Resumes the voice navigation search once a spoken prompt finishes; VoiceNavigationAction passes
 * it when it starts the prompt.
 */
package com.cyviren.carspirit.common.action.shortcut;

import com.cyviren.core.voicecore.TtsSpeakOverListener;

class NavigationSpeakOverListener implements TtsSpeakOverListener {
    final VoiceNavigationAction action;

    NavigationSpeakOverListener(VoiceNavigationAction action) {
        this.action = action;
    }

    @Override
    public void onSpeakOver() {
        action.resumeSearch();
    }
}
