/*
 * Base list adapter that tracks one selected row and styles each row as selected or normal. It
 * also attaches per-row click and long-click handlers that report positions to optional callbacks.
 * Subclasses call updateItemState and bindItemListeners while binding each row.
 */
package com.cyviren.carspirit.common.ui;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

public abstract class SelectableListAdapter extends BaseAdapter
{
    /**
     * The value -1 matches no row position, so nothing is highlighted until a position is set.
     */
    protected int selectedPosition = -1;
    
    protected ItemClickCallback itemClickCallback = null;
    protected ItemLongClickCallback itemLongClickCallback = null;
    
    public void setOnItemClickCallback(ItemClickCallback callback)
    {
    	this.itemClickCallback = callback;
    }
    
    public void setOnItemLongClickCallback(ItemLongClickCallback callback)
    {
    	this.itemLongClickCallback = callback;
    }
    
    @Override
    public Object getItem(int paramInt)
    {
        return null;
    }

    @Override
    public long getItemId(int paramInt)
    {
        return 0L;
    }

    public void setSelectedPosition(int position)
    {
        this.selectedPosition = position;
        // The notification makes the list rebind its visible rows, so the highlight moves to the
        // new row.
        this.notifyDataSetChanged();
    }
    
    protected void updateItemState(View container, TextView text, int position)
    {
    	if (this.selectedPosition == position)
            applySelectedStyle(container, text);
        else
            applyNormalStyle(container, text);
    }
    
    protected void applySelectedStyle(View container, TextView text)
    {
        container.setBackgroundColor(0xFFD4BF9F);
        text.setTextColor(0xFFFFFFFF);
    }
    
    protected void applyNormalStyle(View container, TextView text)
    {
        // A value of zero is fully transparent, so an unselected row shows whatever is behind it.
        container.setBackgroundColor(0x0);
        text.setTextColor(0xFF808080);
    }

    protected void bindItemListeners(View itemView, int position)
    {
        // New listeners are created on every bind, so a recycled row view always carries its
        // current position.
        itemView.setOnClickListener(new ItemClickListener(this, position));
        itemView.setOnLongClickListener(new ItemLongClickListener(this, position));
    }
    
}
