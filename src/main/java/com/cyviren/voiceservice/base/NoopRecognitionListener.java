/*
 * Fallback recognition listener whose callbacks do nothing; AudioRecognizer.getListener returns
 * one when no listener is set.
 */
package com.cyviren.voiceservice.base;

class NoopRecognitionListener implements RecognitionListener {

    final AudioRecognizer owner;

    NoopRecognitionListener(AudioRecognizer audioRecognizer) {
        this.owner = audioRecognizer;
    }

    @Override
    public void onVolumeChanged(int volume) {

    }

    @Override
    public void onEndOfSpeech() {
        
    }

}
