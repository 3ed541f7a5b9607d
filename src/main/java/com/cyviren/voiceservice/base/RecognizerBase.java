/*
 * Adds a recognition listener setter and stopRecognition to ServiceBase; subclasses implement them
 * to drive a recognition session.
 */
package com.cyviren.voiceservice.base;

import com.cyviren.command.VoiceCommandFactory;

public abstract class RecognizerBase extends ServiceBase {

    public RecognizerBase(VoiceCommandFactory factory) {
        super(factory);
    }
    
    public abstract void setListener(RecognitionListener l);

    public abstract void stopRecognition();
}
