package com.cyviren.vdrivo.datasearch;

import com.cyviren.vdrivo.ResourceIds;

/**
 * Maintains the data item list for search results.
 * 
 */
public class ItemList {

    private com.cyviren.core.voicecore.ContactsProvider tts = null;

    private com.cyviren.core.PoiList items = null;

    /**
     * Constructor.
     * 
     * @param tts
     *            TTS processor
     * @param contacts
     *            the data items maintained in the list
     */
    public ItemList(com.cyviren.core.voicecore.ContactsProvider tts, com.cyviren.core.PoiList contacts) {
        // A null contacts argument leaves the list empty.
        this.tts = tts;
        items = new com.cyviren.core.PoiList();
        if (contacts != null)
            items.addAll(contacts);
    }

    /**
     * Sets the data items into the list.
     * 
     * @param contacts
     *            the data items maintained in the list
     */
    public void setItems(com.cyviren.core.PoiList contacts) {
        // Replaces the list instead of clearing it, so a list returned earlier by getItems keeps
        // its old contents. The list state is carried over too. Unlike the constructor, contacts
        // must not be null here.
        items = new com.cyviren.core.PoiList();
        items.addAll(contacts);
        items.setToken(contacts.getToken());
    }

    /**
     * Returns the data item list.
     * 
     * @return the data item list
     */
    public com.cyviren.core.PoiList getItems() {
        return items;
    }

    /**
     * Speaks the data item at the given index.
     * 
     * @param index
     *            the index of the data item
     */
    public void speakItem(int index) {
        // Only the upper bound is checked, so callers must pass a non-negative index. Indices at
        // or past the end are ignored silently.
        if (index < items.size()) {
            tts.startTTS(tts.getTtsResource().getTtsText(ResourceIds.tts_list_holder_item, items.get(index).getDisplayText()), null);
        }
    }
}
