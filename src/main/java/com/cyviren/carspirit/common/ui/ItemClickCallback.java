/*
 * Receives the position of a tapped row in a SelectableListAdapter list.
 */
package com.cyviren.carspirit.common.ui;

public interface ItemClickCallback
{
	public void onItemClick(int position);
}
