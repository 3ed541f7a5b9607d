/*
 * Lists the slot manager's main actions in the selection dialog, showing each action's icon and
 * name. An action's name is drawn disabled when that action already sits in the slot being edited.
 * Each row gets a click listener that assigns its action to that slot.
 */
package com.cyviren.carspirit.common.action.shortcut;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.ViewIds;

class ShortcutListAdapter extends BaseAdapter {
    final ShortcutSelectDialog dialog;

    ShortcutListAdapter(ShortcutSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public int getCount() {
        // A null actionList counts as empty, which covers the time before loadActionManager fills
        // it.
        return dialog.actionList != null ? dialog.actionList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShortcutViewHolder holder = null;
        // The three child views are looked up once at inflation and kept in the tag, so recycled
        // rows skip findViewById.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) dialog.getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(LayoutIds.item_shortcut_list_dialog, parent, false);
            holder = new ShortcutViewHolder(dialog);
            holder.icon = (ImageView) convertView.findViewById(ViewIds.imageview_icon);
            holder.name = (TextView) convertView.findViewById(ViewIds.textview_name);
            holder.shortcutName = (TextView) convertView.findViewById(ViewIds.textview_shortcut_name);

            convertView.setTag(holder);

        } else {
            holder = (ShortcutViewHolder) convertView.getTag();
        }

        int id = dialog.actionList.get(position).getId();

        holder.icon.setImageResource(dialog.actionManager.getIconResId(id));
        holder.name.setText(dialog.actionList.get(position).getName());
        holder.shortcutName.setVisibility(View.INVISIBLE);

        // findActionIndex gives the first slot holding this id. With selectedIndex 1 and the
        // action in slot 1, isEnable is false. An action in no slot gives -1 and stays enabled.
        boolean isEnable = dialog.findActionIndex(id) != dialog.selectedIndex;

        holder.name.setEnabled(isEnable);

        // A fresh listener is set on every bind so a recycled row assigns its current position,
        // not the position it was first created for.
        convertView.setOnClickListener(new ShortcutItemClickListener(this, position));

        return convertView;
    }

}
