/*
 * Click handler for one row, bound to that row's fixed position. It marks the row as selected,
 * which makes the list restyle its rows, and then notifies the adapter's item click callback if
 * one is set.
 */
package com.cyviren.carspirit.common.ui;

import android.view.View;

class ItemClickListener implements View.OnClickListener
{
    final int position;
    final SelectableListAdapter adapter;

    ItemClickListener(SelectableListAdapter paramAdapter, int paramPosition)
    {
    	this.adapter = paramAdapter;
        this.position = paramPosition;
    }

    @Override
    public void onClick(View paramView)
    {
    	this.adapter.setSelectedPosition(this.position);
        
        if (this.adapter.itemClickCallback != null)
        {
        	this.adapter.itemClickCallback.onItemClick(this.position);
        }
    }
}
