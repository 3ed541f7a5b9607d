/*
 * Row click handler that passes the clicked ChannelCategoryInfo to the adapter's activity action,
 * which enters that category as a preview online channel.
 */
package com.cyviren.carspirit.common.action.channel;

import android.view.View;

import com.cyviren.carspirit.common.action.channel.online.ChannelCategoryInfo;
import com.cyviren.carspirit.common.action.channel.online.PreviewOnlineChannel;

class CategoryClickListener implements View.OnClickListener {

    final CategoryListAdapter adapter;
    final ChannelCategoryInfo info;
    
    CategoryClickListener(CategoryListAdapter adapter, ChannelCategoryInfo info) {
        this.adapter = adapter;
        this.info = info;
    }
    
    @Override
    public void onClick(View v) {
        // A null action ignores the click. A non-null one must be a PreviewOnlineChannel, or the
        // cast throws.
        if (adapter.activity.mAction != null) {
            ((PreviewOnlineChannel) adapter.activity.mAction).enterChannel(info);
        }
    }
    
}
