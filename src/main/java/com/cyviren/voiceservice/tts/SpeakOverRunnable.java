package com.cyviren.voiceservice.tts;

class SpeakOverRunnable implements Runnable {

    final SpeakOverListener listener;
    final String text;

    SpeakOverRunnable(SpeakOverListener listener, String text) {
        this.listener = listener;
        this.text = text;
    }

    @Override
    public void run() {
        // Runs the base-class speak-over handling, if the text that ended is still the current one.
        if (text != null && text.equals(listener.tts.mSpeakingText)) {
            listener.tts.onSpeakOver();
        }
    }

}
