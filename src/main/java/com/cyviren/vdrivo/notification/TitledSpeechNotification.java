/*
 * Two-step message: on start it binds the shared SmsDialogController, which speaks the title and
 * shows it in a dialog. Confirming then speaks the body text, while cancelling finishes without
 * it. Binding installs a TitledActionListener; unbinding clears that listener and drops the
 * controller reference, after which keys no longer reach the dialog. The body is spoken with a
 * TitledSpeakListener, whose callback posts the finish.
 */
package com.cyviren.vdrivo.notification;

import android.content.Context;

import com.cyviren.core.AudioFocusController;
import com.cyviren.core.AudioFocusFactory;
import com.cyviren.core.voicecore.ContactsProvider;

import org.json.JSONObject;

public class TitledSpeechNotification extends NotificationMessage {

    private String title = "";
    private String text = "";
    private boolean requestAudioFocus = true;

    private ContactsProvider tts = null;
    private AudioFocusController audioFocus = null;

    /**
     * Package-private so TitledKeyHandler can tell whether the dialog step is still active; it is
     * null after unbinding.
     */
    SmsDialogController controller = null;

    public TitledSpeechNotification(Context context, String payload, ContactsProvider tts, AudioFocusFactory audioFocusFactory, SmsDialogController controller){
        super(context, payload);

        this.tts = tts;
        this.controller = controller;
        if (audioFocusFactory != null)
            this.audioFocus = audioFocusFactory.createController();
    }

    @Override
    public void start(FinishListener listener){
        super.start(listener);
        // super.start has already parsed the payload, so the title is set before the controller
        // speaks it.
        bindController();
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
        if (requestAudioFocus && audioFocus != null)
            audioFocus.abandonFocus();
    }

    protected void speak(){
        // Unbinding first stops this message from receiving further dialog events, and keys now
        // fall back to stop.
        unbindController();
        if (tts != null){
            if (requestAudioFocus && audioFocus != null)
                audioFocus.requestFocus(1);
            tts.startTTS(text, new TitledSpeakListener(this));
        }else {
            postFinish();
        }
    }

    protected void abort(){
        unbindController();
        // The controller's dismissal has already stopped the title speech; cancel posts the finish
        // so the queue moves on.
        cancel();
    }

    @Override
    protected void createKeyHandler(){
        keyHandler = new TitledKeyHandler(this);
    }

    @Override
    protected void parseFields(JSONObject json) {
        title = json.optString("title");
        text = json.optString("text");
        // An absent flag defaults to true.
        requestAudioFocus = json.optBoolean("request_audio_focus", true);
    }

    private void bindController(){
        // The listener is set before speak, so an early confirm or key press already reaches this
        // message.
        this.controller.setListener(new TitledActionListener(this));
        this.controller.speak(title);
    }

    private void unbindController(){
        this.controller.setListener(null);
        this.controller = null;
    }
}
