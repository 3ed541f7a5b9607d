/*
 * Holds one slot's item count, item ids and item texts; the arrays are stored as given, not
 * copied.
 */
package com.iflytek.asr.AsrService;

public class Slot {
    public final int mItemCount;
    public final int[] mItemIds;
    public final String[] mItemTexts;

    public Slot(int itemCount, int[] itemIds, String[] itemTexts) {
        mItemCount = itemCount;
        mItemIds = itemIds;
        mItemTexts = itemTexts;
    }

    public int describeContents() {
        return 0;
    }
}
