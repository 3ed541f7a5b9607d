/*
 * Counts finished slot initializations and notifies the owner's listener once the count reaches
 * the number of slots.
 */
package com.cyviren.carspirit.common.action.shortcut;

class ShortcutInitCompleteListener implements com.cyviren.vdrivo.action.InitCompleteListener {
    final ShortcutSlotAction owner;

    ShortcutInitCompleteListener(ShortcutSlotAction owner) {
        this.owner = owner;
    }

    @Override
    public void onInitComplete() {
        synchronized (this) {
            owner.initCount += 1;
            // Example: with three slots and one empty, internal_init counts the empty slot as 1,
            // and the second init callback brings the count to 3.
            if (owner.initCount >= owner.actions.length && owner.mOnInitCompleteListener != null)
                owner.mOnInitCompleteListener.onInitComplete();
        }
    }
}
