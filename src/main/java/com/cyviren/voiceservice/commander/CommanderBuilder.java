/*
 * Assembles a HybridCommander. Callers pass a context, audio source and command factory, may
 * attach a recognizer and choose offline mode, and then call build. build wires a contact
 * uploader, the input recognizer, a text understander and a contact matcher into a fresh
 * commander, in that order. The recognizer and understander stay in builder fields once created,
 * so a second build from the same builder hands those same instances to the new commander, which
 * registers its own listeners on them.
 */
package com.cyviren.voiceservice.commander;

import android.content.Context;

import com.cyviren.http.CyvirenHttpFactory;
import com.cyviren.utils.VLog;
import com.cyviren.command.VoiceCommandFactory;
import com.cyviren.core.voicecore.AudioSource;
import com.cyviren.voiceservice.base.RecognizerBase;
import com.cyviren.voiceservice.base.TextUnderstander;
import com.cyviren.voiceservice.iflytek.ContactLexiconUploader;
import com.cyviren.voiceservice.iflytek.IflyAudioRecognizer;
import com.cyviren.voiceservice.hivoice.HivoiceTextUnderstander;
import com.cyviren.voiceservice.matcher.ExactContactMatcher;
import com.cyviren.voiceservice.matcher.FuzzyContactMatcher;

public class CommanderBuilder {

    private boolean offline = false;
    private Context context;
    private AudioSource resources;
    private VoiceCommandFactory config;
    private TextUnderstander textUnderstander;

    private RecognizerBase inputSource;

    public CommanderBuilder(final Context ctx, final AudioSource resources,
                            final VoiceCommandFactory config) {

        this.context = ctx;
        this.resources = resources;
        this.config = config;
    }

    public CommanderBuilder attachInput(RecognizerBase input) {
        this.inputSource = input;

        return this;
    }

    public CommanderBuilder withOffline(boolean offline) {
        this.offline = offline;

        return this;
    }

    public HybridCommander build() {
        HybridCommander actualCommander = new HybridCommander(context);
        actualCommander.setContactUploader(new ContactLexiconUploader(context));
        setupInput(actualCommander);
        attachUnderstander(actualCommander, config);
        attachExecutor(actualCommander);
        return actualCommander;
    }

    private void setupInput(HybridCommander actualCommander) {
        // Without an attached recognizer, an IflyAudioRecognizer built from the constructor's
        // context, audio source and factory is used.
        if (inputSource == null) {
            inputSource = new IflyAudioRecognizer(context, resources, config);
        }

        actualCommander.setInputSource(inputSource);
    }

    private void attachUnderstander(HybridCommander commander,
                                    VoiceCommandFactory config) {
        // textUnderstander is only assigned in this method, so the first build creates a
        // HivoiceTextUnderstander and later builds reuse it.
        if (textUnderstander != null) {
            commander.setTextUnderstander(textUnderstander);
        } else {
            VLog.debug("VoiceCommanderHybrid", "Crate new HiVoice text understander");
            textUnderstander = new HivoiceTextUnderstander(config, new CyvirenHttpFactory());
            commander.setTextUnderstander(textUnderstander);
        }
    }

    private void attachExecutor(HybridCommander commander) {
        // withOffline(true) selects FuzzyContactMatcher, and the default false selects
        // ExactContactMatcher.
        if (offline) {
            commander.setCommandExecutor(new FuzzyContactMatcher());
        } else {
            commander.setCommandExecutor(new ExactContactMatcher());
        }
    }

}
