/*
 * Receives the position of a long-pressed row in a SelectableListAdapter list.
 */
package com.cyviren.carspirit.common.ui;

public interface ItemLongClickCallback
{
    public void onItemLongClick(int position);
}
