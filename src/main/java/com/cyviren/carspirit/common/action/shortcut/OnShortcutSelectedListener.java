/*
 * Callback fired after the user assigns an action to a shortcut slot.
 */
package com.cyviren.carspirit.common.action.shortcut;

public interface OnShortcutSelectedListener {
    void onShortcutSelected();
}
