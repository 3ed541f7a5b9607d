/*
 * Contract for matching spoken names: load a set of contact names, get notified through
 * IndexListener, then query findSimilar for scored candidates.
 */
package com.cyviren.voiceservice.matcher;

import com.cyviren.core.voicecore.RecognitionItem;

import java.util.ArrayList;
import java.util.HashSet;

public interface ContactMatcher {

	public void loadContacts(HashSet<String> contacts, IndexListener listener);
    public ArrayList<RecognitionItem> findSimilar(String name);

}
