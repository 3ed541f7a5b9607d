/*
 * Lists the entries of the activity's current folder. Each row has a name label that enters the
 * folder and a checkbox that marks it for scanning. Count and rows come straight from the
 * activity's folderPaths and folderHelper, so any code that replaces folderPaths must call
 * notifyDataSetChanged, as the click listeners do. Row views are recycled through a ViewHolder
 * kept in the view tag.
 */
package com.cyviren.carspirit.common.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.ViewIds;

import java.io.File;

class FolderListAdapter
    extends BaseAdapter {
    final ChooseScanMusicFolderActivity activity;

    FolderListAdapter(ChooseScanMusicFolderActivity chooseScanMusicFolderActivity) {
        super();
        activity = chooseScanMusicFolderActivity;
    }

    @Override
    public int getCount() {
        return activity.folderPaths.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return placeholders; rows are identified only by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // current folder path
        final String currentPath = activity.folderHelper.getCurrentPath();

        // Each entry is joined to the current path so its absolute path can be matched against
        // selectedFolders.
        final File folder = new File(currentPath + "/" + activity.folderPaths.get(position));

        ViewHolder holder = null;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(LayoutIds.item_folder_list, parent, false);

            holder = new ViewHolder(activity);
            holder.nameText = (TextView) convertView.findViewById(ViewIds.textview_folder_name);
            holder.checkBox = (CheckBox) convertView.findViewById(ViewIds.checkbox_item_select);

            convertView.setTag(holder);
        } else {
            // pull view from cache
            holder = (ViewHolder) convertView.getTag();
        }

        // add item data
        holder.nameText.setText(folder.getName());
        // New listeners are bound on every call because a recycled view may still hold listeners
        // for a different position.
        holder.nameText.setOnClickListener(new FolderItemClickListener(this, position));

        // Update checkbox; the listener is detached first so setChecked() does not trigger it
        holder.checkBox.setOnCheckedChangeListener(null);
        String fullPath = folder.getAbsolutePath();
        holder.checkBox.setChecked(activity.selectedFolders.contains(fullPath));
        holder.checkBox.setOnCheckedChangeListener(new FolderCheckListener(this, position));

        return convertView;
    }

}
