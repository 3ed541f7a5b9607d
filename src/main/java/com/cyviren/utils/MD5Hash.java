/*
 * Makes an MD5 fingerprint of a set of words and compares or stores it in the default shared
 * preferences under WORDS_HASH_PREFERENCE, so a caller can tell whether the set has changed since
 * the last saveHash.
 */
package com.cyviren.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Iterator;

public class MD5Hash {

    private SharedPreferences preferences = null;

    public MD5Hash(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String generateHash(HashSet<String> words) {

        Iterator<String> itr = words.iterator();
        String stringToHash = "";

        // Each word is followed by "|" in the set's iteration order, so {"a", "b"} can become
        // "a|b|"; an empty set hashes the empty string.
        while (itr.hasNext()) {
            String w = (String) itr.next();
            stringToHash += w + "|";
        }

        String hashedString = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytesToHash = stringToHash.getBytes();
            md.update(bytesToHash, 0, bytesToHash.length);
            // The digest is read as a positive number and written in lowercase base 16.
            hashedString = new BigInteger(1, md.digest()).toString(16);

        } catch (NoSuchAlgorithmException e) {
            VLog.error("MD5Hash", Log.getStackTraceString(e));
        }

        return hashedString;

    }

    public boolean isEqual(String hashedString) {

        // Until a hash has been saved, the stored value is "", so any non-empty hash compares
        // unequal.
        String oldValue = preferences.getString(
                "WORDS_HASH_PREFERENCE", "");
        if (hashedString.equals(oldValue)) {
            return true;
        }

        return false;
    }

    public void saveHash(String hashedString) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("WORDS_HASH_PREFERENCE", hashedString);
        editor.commit();

    }
}
