/*
 * Uploads a set of contact names to the speech SDK's cloud engine as the contact lexicon and
 * reports the outcome to a LexiconUploadListener. Engine and encoding parameters are set on each
 * upload just before updateLexicon.
 */
package com.cyviren.voiceservice.iflytek;

import android.content.Context;

import com.iflytek.cloud.LexiconListener;
import com.iflytek.cloud.SpeechRecognizer;

import java.util.HashSet;

public class ContactLexiconUploader {

	private SpeechRecognizer recognizer;
    private LexiconListener lexiconListener;

    public ContactLexiconUploader(Context ctx) {
        this.lexiconListener = new LexiconUploadListener(this);
        this.recognizer = SpeechRecognizer.createRecognizer(ctx, null);
    }

	public void uploadContacts(HashSet<String> contacts) {
		String lexicon = buildLexicon(contacts);
		recognizer.setParameter("engine_type", "cloud");
		recognizer.setParameter("text_encoding", "utf-8");
		recognizer.updateLexicon("contact", lexicon, lexiconListener);

	}

	/**
	 * Each name is followed by a newline in HashSet iteration order, so {Ann, Bo} can give
	 * Ann\nBo\n; an empty set gives an empty lexicon.
	 */
	private String buildLexicon(HashSet<String> contacts) {
		String lexicon = "";
		for (String name : contacts) {
			lexicon += name + "\n";
		}
		return lexicon;
	}

}
