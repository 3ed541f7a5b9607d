/*
 * VoiceStateListener implementation whose onVoiceStart and onVoiceStop callbacks both have empty
 * bodies.
 */
package com.cyviren.core.voicecore;

public class DefaultVoiceStateListener implements VoiceStateListener {
    @Override
    public void onVoiceStart() {
    }

    @Override
    public void onVoiceStop() {
    }
}
