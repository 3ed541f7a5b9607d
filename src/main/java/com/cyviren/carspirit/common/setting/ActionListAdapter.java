/*
 * Backs a list with the activity's actions collection, reading its size and items on each call, so
 * rows follow that collection. Each row is filled by the activity's bindActionItem.
 */
package com.cyviren.carspirit.common.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cyviren.carspirit.common.LayoutIds;

/**
 * Lists the switch actions of the activity; each row is bound by the activity's bindActionItem.
 */
class ActionListAdapter extends BaseAdapter {
    final CustomizeSwitchActionSettingActivity activity;

    ActionListAdapter(CustomizeSwitchActionSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.actions.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.actions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so a row's id changes when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled row is reused as it is. A new one is inflated against the parent without
        // being attached, so the list's layout params apply.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(LayoutIds.item_setting_action, parent, false);
        }

        // The row may still hold an earlier item's contents, so binding has to set every field it
        // shows.
        activity.bindActionItem(position, view);
        return view;
    }
}
