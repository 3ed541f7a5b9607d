/*
 * Treats the spoken name itself as the answer. Loading does nothing and never calls the listener,
 * and findSimilar returns just the name with score 100.
 */
package com.cyviren.voiceservice.matcher;

import com.cyviren.core.voicecore.RecognitionItem;

import java.util.ArrayList;
import java.util.HashSet;

public class ExactContactMatcher implements ContactMatcher {

	@Override
	public void loadContacts(HashSet<String> names , IndexListener listener) {			
	}

	@Override
	public ArrayList<RecognitionItem> findSimilar(String name) {
		ArrayList<RecognitionItem> items = new ArrayList<RecognitionItem>();
		items.add(new RecognitionItem(100, name));		
		return items;
	}
}
