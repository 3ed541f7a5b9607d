/*
 * Base adapter that shows each entry of the activity's locationItems as a title and a detail line.
 * Selection styling and click wiring come from SelectableListAdapter.
 */
package com.cyviren.carspirit.common.action.shortcut;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.ui.SelectableListAdapter;

class LocationListAdapter extends SelectableListAdapter {
    final QuickNavigationActionActivity activity;
    protected Context context = null;

    public LocationListAdapter(QuickNavigationActionActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows until locationItems is set.
        return activity.locationItems != null ? activity.locationItems.size() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated only when no recycled view is offered. The title and detail are
        // rewritten on every bind because a reused view still holds another row's text.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutIds.item_location_list,
                    null);
        }
        TextView title = (TextView) convertView.findViewById(ViewIds.location_title);
        title.setText(activity.locationItems.get(position).getName());

        // Styling is applied right after the title is set, since updateItemState receives the
        // title view for this position.
        updateItemState(convertView, title, position);

        TextView detail = (TextView) convertView.findViewById(ViewIds.location_detail);
        detail.setText(activity.locationItems.get(position).getText());

        bindItemListeners(convertView, position);

        return convertView;
    }

}
