package com.cyviren.vdrivo.datasearch;

import android.media.MediaPlayer;

/**
 * Tracks a cursor over an ItemList. Out-of-range moves leave the cursor where it is.
 */
public class ItemNavigator {

    protected ItemList items = null;

    /**
     * -1 means no item is selected.
     */
    protected int index = -1;

    private NavigationListener listener = null;

    private MediaPlayer player = null;

    /**
     * Constructor.
     * 
     * @param items
     *            the item list to navigate through
     */
    public ItemNavigator(ItemList items) {
        this.items = items;
    }

    /**
     * Sets the navigation listener.
     * 
     * @param listener
     *            the listener to set
     */
    public void setListener(NavigationListener listener) {
        this.listener = listener;
    }

    /**
     * Resets the current item list.
     */
    public void reset() {
        index = -1;
    }

    /**
     * Selects the item by index.
     * 
     * @param index
     *            the index of item from the items list
     */
    public void select(int index) {
        selectIndex(index, false);
    }

    /**
     * Silently selects navigator to the item by index.
     * 
     * @param index
     *            the index of item from the items list
     */
    public void selectQuietly(int index) {
        selectIndex(index, true);
    }

    /**
     * Returns the current selected item index.
     * 
     * @return the current selected item index.
     */
    public int getIndex() {
        return index;
    }

    /**
     * Selects the item previous to current one.
     */
    public void previous() {
        // From no selection (-1) this asks for -2, which is rejected.
        select(index - 1);
    }

    /**
     * Selects the item next to current one.
     */
    public void next() {
        // From no selection (-1) this selects index 0.
        select(index + 1);
    }

    /**
     * Initiates playback of the current item.
     */
    public void playCurrent() {
        // Nothing is requested when no item is selected or the list has shrunk below the current
        // index.
        if (index >= 0 && index < items.getItems().size()) {
            if (listener != null) {
                listener.onPlayRequested();
            }
        }
    }

    /**
     * Updates the current index if valid, or plays a sound otherwise.
     * 
     * @param newIndex
     *            the index to select
     * @param quiet
     *            true to select without speaking the item
     */
    private void selectIndex(int newIndex, boolean quiet) {
        // Reselecting the current index neither speaks nor notifies.
        if (newIndex == index) {
            return;
        }

        if (newIndex == index || newIndex < 0 || newIndex >= items.getItems().size()) {
            // Inform the user that they ran past either end of the selection
            // list.
            if (player != null) {
                player.start();
            }
            return;
        }

        // The item is spoken before the listener hears of the change.
        index = newIndex;
        if (!quiet) {
            items.speakItem(index);
        }
        if (listener != null) {
            listener.onIndexChanged();
        }
    }
}
