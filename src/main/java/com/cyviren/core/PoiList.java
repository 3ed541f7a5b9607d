package com.cyviren.core;

import java.util.ArrayList;

/**
 * A list class for POI items.
 *
 */
public class PoiList extends ArrayList<SearchItem> {
	/**
	 * -1 means no item is selected. No setter checks the value against the list size.
	 */
	private int index = -1; // the selected poi index.
	/**
	 * Neither index nor offset takes part in the equals or hashCode inherited from ArrayList,
	 * which compare list contents only.
	 */
	private int offset = 0;

	public int getSelectedIndex() {
		return index;
	}
	
	public void setSelectedIndex(int index) {
		this.index = index;
	}
	
	public int getToken() {
		return offset;
	}
	
	public void setToken(int offset) {
		this.offset = offset;
	}
}
