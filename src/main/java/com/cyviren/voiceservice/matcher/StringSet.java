/*
 * Insertion-ordered set of strings. addValue and addVariant are both plain adds that drop
 * duplicates.
 */
package com.cyviren.voiceservice.matcher;

import java.util.LinkedHashSet;

public class StringSet extends LinkedHashSet<String> {

    public void addValue(String value) {
        super.add(value);
    }

    public void addVariant(String value) {
        super.add(value);
    }

}
