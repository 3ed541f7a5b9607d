/*
 * Keeps the activity's selectedFolders list in step with one row's checkbox, adding the row's
 * absolute folder path when it is checked and removing it when it is unchecked.
 */
package com.cyviren.carspirit.common.ui;

import android.widget.CompoundButton;

import java.io.File;

class FolderCheckListener implements CompoundButton.OnCheckedChangeListener {
    final int position;
    final FolderListAdapter adapter;

    FolderCheckListener(FolderListAdapter folderListAdapter, int i) {
        adapter = folderListAdapter;
        position = i;
    }

    @Override
    public void onCheckedChanged(CompoundButton source, boolean checked) {
        final String currentPath = adapter.activity.folderHelper.getCurrentPath();
        // The path is rebuilt from the helper's current directory plus the row's entry, so it
        // matches the absolute path FolderListAdapter uses to set the box.
        final File folder = new File(currentPath + "/" + adapter.activity.folderPaths.get(position));
        final String fullPath = folder.getAbsolutePath();
        if (checked) {
            // The contains check keeps each path in the list at most once.
            if (!adapter.activity.selectedFolders.contains(fullPath)) {
                adapter.activity.selectedFolders.add(fullPath);
            }
        } else {
            if (adapter.activity.selectedFolders.contains(fullPath)) {
                adapter.activity.selectedFolders.remove(fullPath);
            }
        }
    }
}
