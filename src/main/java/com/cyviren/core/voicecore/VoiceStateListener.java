/*
 * Callback contract signalled through onVoiceStart and onVoiceStop, both without arguments.
 */
package com.cyviren.core.voicecore;

public interface VoiceStateListener {
    public void onVoiceStart();
    public void onVoiceStop();
}
