/*
 * Base for recognizers fed by an AudioSource. The constructor registers an AudioDataListener on
 * the source and prepares recording, after which each recorded buffer reaches the subclass through
 * onAudio. stopRecognition stops recording, has the subclass open an understanding session, and
 * then restarts recording so that new buffers flow into that session.
 */
package com.cyviren.voiceservice.base;

import com.cyviren.core.voicecore.AudioSource;
import com.cyviren.core.voicecore.AudioSourceListener;
import com.cyviren.command.VoiceCommandFactory;

public abstract class AudioRecognizer extends RecognizerBase {

    private static final String TAG = AudioRecognizer.class.getSimpleName();
    
    private RecognitionListener listener;
    private AudioSource audioSource;
    private AudioSourceListener audioListener;

    public AudioRecognizer(AudioSource audioSource, VoiceCommandFactory factory) {
        super(factory);
        // The listener is created before bindAudioSource runs because binding registers this
        // listener with the source.
        this.audioListener = new AudioDataListener(this);
        
        bindAudioSource(audioSource);
    }

    private void bindAudioSource(AudioSource audioSource) {
        this.audioSource = audioSource;
        this.audioSource.setListener(this.audioListener);
        this.audioSource.prepareRecord();
    }

    @Override
    public void setListener(RecognitionListener l) {
        this.listener = l;
    }

    public RecognitionListener getListener() {
        return this.listener != null ? this.listener : new NoopRecognitionListener(this);
    }
    
    @Override
    public void stopRecognition() {
        audioSource.stopRecord();
        startUnderstanding();
        audioSource.startRecord();
    }

    protected abstract void startUnderstanding();

    protected abstract void onAudio(byte[] buf, int size);

    public void stopAudio() {
        audioSource.stopRecord();
    }

}
