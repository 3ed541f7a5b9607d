/*
 * Long-press handler for one row. It passes its fixed position to the adapter's long-click
 * callback if one is set, and unlike a tap it leaves the selection unchanged.
 */
package com.cyviren.carspirit.common.ui;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener
{
    final int position;
    final SelectableListAdapter adapter;

    ItemLongClickListener(SelectableListAdapter paramAdapter, int paramPosition)
    {
    	this.adapter = paramAdapter;
        this.position = paramPosition;
    }

    @Override
    public boolean onLongClick(View view)
    {
    	if (this.adapter.itemLongClickCallback != null)
    	{
    		this.adapter.itemLongClickCallback.onItemLongClick(this.position);
    	}
    	
    	// Returning true consumes the long press, so no click follows it.
    	return true;
    }
}
