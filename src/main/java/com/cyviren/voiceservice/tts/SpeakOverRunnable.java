package com.cyviren.voiceservice.tts;

class SpeakOverRunnable implements Runnable {

    final SpeakOverListener listener;

    SpeakOverRunnable(SpeakOverListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Runs the base-class speak-over handling for the current text.
        listener.tts.onSpeakOver();
    }

}
