/*
 * Reports the outcome of a contact lexicon upload: a non-null SpeechError is logged as an error, a
 * successful upload produces no output, and the lexicon id is not used.
 */
package com.cyviren.voiceservice.iflytek;

import com.iflytek.cloud.LexiconListener;
import com.iflytek.cloud.SpeechError;
import com.cyviren.utils.VLog;

class LexiconUploadListener implements LexiconListener {

    final ContactLexiconUploader owner;

    LexiconUploadListener(ContactLexiconUploader contactLexiconUploader) {
        this.owner = contactLexiconUploader;
    }

    @Override
    public void onLexiconUpdated(String lexiconId, SpeechError error) {
        if (error != null) {
            VLog.error("MSC", "Upload contact error:" + error.toString());
        }
    }

}
