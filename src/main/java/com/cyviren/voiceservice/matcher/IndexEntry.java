package com.cyviren.voiceservice.matcher;

/**
 * One entry of the fuzzy index: a contact name and the position of one of its characters.
 */
class IndexEntry {

    final String contact;
    final int position;

    IndexEntry(String contact, int position) {
        this.contact = contact;
        this.position = position;
    }

}
