/*
 * Queued message that reads a text aloud. parseFields reads "text" and "request_audio_focus",
 * start speaks the text, and either the end of speech or stop posts the finish that frees the
 * queue. When the payload asks for it, audio focus is requested at start and given up in
 * postFinish; asking is the default.
 */
package com.cyviren.vdrivo.notification;

import android.content.Context;

import com.cyviren.core.AudioFocusController;
import com.cyviren.core.AudioFocusFactory;
import com.cyviren.core.voicecore.ContactsProvider;

import org.json.JSONObject;

public class SpeechNotification extends NotificationMessage {

    private ContactsProvider tts = null;
    private AudioFocusController audioFocus = null;

    private String text = "";
    private boolean requestAudioFocus = true;

    public SpeechNotification(Context context, String payload, ContactsProvider tts, AudioFocusFactory audioFocusFactory) {
        super(context, payload);

        this.tts = tts;
        if (audioFocusFactory != null)
            audioFocus = audioFocusFactory.createController();
    }

    @Override
    protected void parseFields(JSONObject json) {
        text = json.optString("text");
        // An absent flag defaults to true.
        requestAudioFocus = json.optBoolean("request_audio_focus", true);
    }

    @Override
    public void start(FinishListener listener){
        // super.start parses the payload first, so text and the focus flag are set before they are
        // used below.
        super.start(listener);
        if (tts != null){
            if (requestAudioFocus && audioFocus != null)
                audioFocus.requestFocus(1);
            tts.startTTS(text, new SpeechSpeakListener(this));
        }else {
            // Without a TTS engine the message finishes at once rather than staying busy.
            postFinish();
        }
    }

    @Override
    public void stop() {
        if (tts != null)
            tts.stopTTS();
        super.stop();
    }

    @Override
    protected void postFinish(){
        super.postFinish();
        // Focus is given up right away, while the posted finish task runs later on the main
        // looper.
        if (requestAudioFocus && audioFocus != null)
            audioFocus.abandonFocus();
    }
}
