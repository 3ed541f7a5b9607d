/*
 * Matches a spoken Chinese name to contacts by pinyin sound rather than exact characters.
 * loadContacts hands the names to IndexTask, which builds the index on a worker thread and then
 * sets indexed. findSimilar looks up the sound variants of each query character, keeps contacts
 * where those characters line up at consecutive positions, scores them and sorts them with
 * ResultComparator. Until indexing finishes, it returns the query itself at score 100.
 */
package com.cyviren.voiceservice.matcher;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.cyviren.utils.VLog;
import com.cyviren.core.voicecore.RecognitionItem;
import com.cyviren.core.voicecore.ResultComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

/**
 * A class that uses a fuzzy contact index for quickly matching a spoken phrase 
 * to contact names.
 */
public class FuzzyContactMatcher implements ContactMatcher {
	
	/**
	 * Keys are toneless pinyin syllables, and values are the (contact, position) pairs whose
	 * Chinese character has that reading, so a polyphonic character appears under several keys.
	 */
	private Multimap<String, IndexEntry> index;
    
    boolean indexed = false; 
    
    IndexListener listener; 
        
    @Override
	public void loadContacts(HashSet<String> contacts,IndexListener listener)
    {
    	this.listener = listener; 
    	
    	new IndexTask(this).execute(contacts); 
    }
    
    /**
     * Replaces the whole index on each call. It is synchronized with sortedMatches, so a query
     * waits instead of reading a half-built map.
     */
    synchronized void indexContacts(HashSet<String> contactSet)
    {
        index = HashMultimap.create();
        
        for (String contact : contactSet) {
            for (int i = 0; i < contact.length(); i++) {
                indexCharacter(contact, i);
            }
        }
    }
    
    private void indexCharacter(String contact, int i) {
        char c = contact.charAt(i);
        // Non-Chinese characters get no entry, but they still advance i, so later characters keep
        // their true position in the contact.
        if (com.github.stuxuhai.jpinyin.ChineseHelper.isChinese(c)) {
            for (String phoneme : PinyinTable.basePhonemes(c)) {
                index.put(phoneme, new IndexEntry(contact, i));
            }
        }
    }
    
    @Override
    public ArrayList<RecognitionItem> findSimilar(String name)
    {
        VLog.debug("FuzzyContactMatcher", "findSimilar: " + name);
        
        if(this.indexed == true) return sortedMatches(name);
        else                     return fallbackMatch(name); 
    }

    private synchronized ArrayList<RecognitionItem> sortedMatches(String name) {
        ArrayList<HashSet<IndexEntry>> charCandidates = buildCharCandidates(name);
        ArrayList<RecognitionItem> results = collectMatches(name, charCandidates);
        Collections.sort(results,new ResultComparator());
               
        return results;
    }
    
    /**
     * Entry i holds every contact position that could sound like query character i, using
     * PinyinTable's variant readings and not only the base readings.
     */
    private ArrayList<HashSet<IndexEntry>> buildCharCandidates(String name) {
        ArrayList<HashSet<IndexEntry>> candidates = new ArrayList<HashSet<IndexEntry>>();
        for (int i=0 ; i<name.length() ; i++) {
            candidates.add(new HashSet<IndexEntry>());
            for (String phoneme : PinyinTable.phoneticVariants(name.charAt(i))) {
                candidates.get(i).addAll(index.get(phoneme));
            }
        }
        return candidates;
    }
    
    private ArrayList<RecognitionItem> collectMatches(String name,
            ArrayList<HashSet<IndexEntry>> candidates) {
        ArrayList<RecognitionItem> matches = new ArrayList<RecognitionItem>();
        // Each entry for the first query character is a possible match start. An empty name leaves
        // no first set, and get(0) throws. A one-character query is added directly because the
        // inner loop does not run.
        for (IndexEntry entry : candidates.get(0)) {
            if (candidates.size() == 1) {
                matches.add(new RecognitionItem(scoreMatch(name, entry), entry.contact));
            }
            for (int i=1 ; i<candidates.size() ; i++) {
                // The inner loop stops at the first character that does not sit at position + i in
                // the same contact, and a match is recorded only when the last character also
                // lines up. A contact that fits at several starts is added once per start.
                if (!containsEntry(candidates.get(i), entry.contact, entry.position+i)) {
                    break;
                } else if (isLastIndex(candidates, i)) {
                    int matchScore = scoreMatch(name, entry);
                    matches.add(new RecognitionItem(matchScore, entry.contact));
                }
            }
        }
        return matches;
    }
    
    /**
     * Scores 100 for an identical name and 98 when the name appears verbatim inside the contact.
     * Otherwise the base is 98 for equal lengths or 96 for unequal ones, minus 5 per differing
     * character that shares a base reading and minus 10 per one that matches only through a
     * variant, floored at 0. For example, two characters against a three-character contact with
     * one homophone gives 96 - 5 = 91.
     */
    private int scoreMatch(String name, IndexEntry entry) {
        int score = 100;
        
        if (!entry.contact.equals(name)) {
            score = 98;
            // collectMatches confirmed every position up to position + name.length() - 1, so this
            // range lies inside the contact.
            String uniqueEntry = entry.contact.substring(entry.position, entry.position+name.length());
            if (!uniqueEntry.equals(name)) {
                if (name.length() != entry.contact.length()) {
                    // Substring matching starts just a little bit lower.
                    score = 96;
                }
                for (int i=0 ; i<name.length() ; i++) {
                    if (!charsEqual(name.charAt(i), uniqueEntry.charAt(i))) {
                        if (charsSharePhoneme(name.charAt(i), uniqueEntry.charAt(i))) {
                            score -= 5;
                        } else {
                            score -= 10;
                        }
                                
                    }
                }
                score = score >= 0 ? score : 0;
            }
        }
        return score;
    }
    
    private boolean charsEqual(char a, char b) {
        return a == b;
    }
    
    /**
     * basePhonemes builds fresh sets, so retainAll only alters this local copy.
     */
    private boolean charsSharePhoneme(char a, char b) {
        StringSet phonemesA = PinyinTable.basePhonemes(a);
        StringSet phonemesB = PinyinTable.basePhonemes(b);
        phonemesA.retainAll(phonemesB);
        return !phonemesA.isEmpty();
    }
    
    private boolean isLastIndex(ArrayList<HashSet<IndexEntry>> candidates, int i) {
        return i == candidates.size()-1;
    }
    
    private boolean containsEntry(HashSet<IndexEntry> set,
            String string,
            int index) {
        for (IndexEntry entry : set) {
            if (string.equals(entry.contact) && index == entry.position) {
                return true;
            }
        }
        return false;
    }
    
    private ArrayList<RecognitionItem> fallbackMatch(String name) {
        ArrayList<RecognitionItem> items = new ArrayList<RecognitionItem>();
        items.add(new RecognitionItem(100, name));		
        return items;
    }       
}
