package com.cyviren.core;

public class SearchItem {
	/**
	 *  the item text.
	 */
	protected String text = null;
	
	public SearchItem(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
	
	/**
	 * Returns the same text as getText unless a subclass overrides it.
	 */
	public String getDisplayText() {
		return text;
	}
	
	/**
	 * Reset this item initial state.
	 */
	public void reset() {}
}
