/*
 * Base for services that turn text into commands; understand forwards to doUnderstand, and results
 * go out through ServiceBase's listener.
 */
package com.cyviren.voiceservice.base;

import com.cyviren.command.VoiceCommandFactory;

public abstract class TextUnderstander extends ServiceBase {

    public TextUnderstander(VoiceCommandFactory factory) {
        super(factory);
    }

    public void understand(String text) {
        doUnderstand(text);
    }
    
    protected abstract void doUnderstand(String text);

}
