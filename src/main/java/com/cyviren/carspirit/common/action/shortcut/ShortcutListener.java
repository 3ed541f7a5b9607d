/*
 * Callback for redrawing the shortcut list and for scrolling it to the selected entry.
 */
package com.cyviren.carspirit.common.action.shortcut;

public interface ShortcutListener {
	void showResults();

	void scrollToSelected();
}
