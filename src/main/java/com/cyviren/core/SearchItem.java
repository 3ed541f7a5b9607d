package com.cyviren.core;

public class SearchItem {
	/**
	 *  the item text.
	 */
	protected String name = null;
	
	public SearchItem(String text) {
		this.name = text;
	}

	public String getName() {
		return name;
	}
	
	/**
	 * Returns the same text as getName unless a subclass overrides it.
	 */
	public String getDisplayText() {
		return name;
	}
	
	/**
	 * Reset this item initial state.
	 */
	public void execute() {}
}
