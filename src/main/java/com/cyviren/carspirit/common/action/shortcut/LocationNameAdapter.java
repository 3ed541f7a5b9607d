/*
 * Shows a list of location names as selectable rows. getView reuses a recycled row or inflates a
 * new one, then puts the name at that position into its title. The SelectableListAdapter base then
 * applies the selection look and click handling.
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

import java.util.List;

class LocationNameAdapter extends SelectableListAdapter {
    final InstanceVoiceNavigationActionActivity activity;

    private Context context = null;

    private List<String> names = null;

    public LocationNameAdapter(InstanceVoiceNavigationActionActivity activity,
            Context c, List n) {
        this.activity = activity;
        context = c;
        names = n;
    }

    @Override
    public int getCount() {
        // Without a list the adapter reports zero rows, so getView is never asked for a position
        // and names is never read.
        if (names != null) {
            return names.size();
        }
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            LayoutInflater vi = LayoutInflater.from(context);
            view = vi.inflate(LayoutIds.item_location_name_list, null);
        }
        TextView nameTextView = (TextView) view
                .findViewById(ViewIds.location_title);
        nameTextView.setText(names.get(position));

        // State and listeners are applied again on every call, because a recycled row may still
        // show another position's selection.
        updateItemState(view, nameTextView, position);
        bindItemListeners(view, position);

        return view;
    }
}
