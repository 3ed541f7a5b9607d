/*
 * Renders location rows with name and detail text, switching each row between a checkbox layout
 * and the normal clickable style depending on the activity's editMode. In edit mode a click
 * anywhere on the row toggles its checkbox, and the checkbox writes its state back to
 * checkableItems. Otherwise the parent adapter's styling and listeners apply. locationItems and
 * checkableItems are both read by the same position, so the two lists must line up.
 */
package com.cyviren.carspirit.common.action.shortcut;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.ViewIds;

class EditableLocationAdapter extends LocationListAdapter {
    final QuickNavigationActionActivity activity;

    public EditableLocationAdapter(QuickNavigationActionActivity activity, Context context) {
        super(activity, context);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView inflates the editable layout, and that layout must contain both
        // the checkbox and the arrow, because every bind looks up and toggles both.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutIds.item_location_list_editable,
                    null);
        }
        TextView title = (TextView) convertView.findViewById(ViewIds.location_title);
        title.setText(activity.locationItems.get(position).getName());
        TextView detail = (TextView) convertView.findViewById(ViewIds.location_detail);
        detail.setText(activity.locationItems.get(position).getText());

        CheckBox selector = (CheckBox) convertView.findViewById(ViewIds.checkbox_item_select);
        ImageView arrow = (ImageView) convertView.findViewById(ViewIds.imageview_navigation);

        // in edit mode the checkbox replaces the navigation arrow
        if (activity.editMode == 2) {
            // The title is forced to the normal style so selection highlighting from the other
            // mode does not carry over into checkbox rows.
            applyNormalStyle(convertView, title);
            bindSelection(convertView, position);
            selector.setVisibility(View.VISIBLE);
            arrow.setVisibility(View.GONE);
        } else {
            updateItemState(convertView, title, position);
            bindItemListeners(convertView, position);
            selector.setVisibility(View.GONE);
            arrow.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    private void bindSelection(View convertView, final int position) {
        CheckBox selector = (CheckBox) convertView.findViewById(ViewIds.checkbox_item_select);
        // The listener is replaced before setChecked below, so restoring the stored state writes
        // to this row's position and not to the position a recycled view was bound to before.
        selector.setOnCheckedChangeListener(new CheckedChangeListener(this, position));
        convertView.setOnClickListener(new CheckBoxToggleListener(this, selector));

        selector.setChecked(activity.checkableItems.get(position).selected);
    }

}
