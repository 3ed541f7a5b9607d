/*
 * Opens the folder in a clicked row. The activity's folderPaths is replaced with that directory's
 * entries, the path label is updated, and the adapter is told to redraw.
 */
package com.cyviren.carspirit.common.ui;

import android.view.View;

class FolderItemClickListener implements View.OnClickListener {
    final int position;
    final FolderListAdapter adapter;

    FolderItemClickListener(FolderListAdapter folderListAdapter, int i) {
        adapter = folderListAdapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        // The bound check skips a stale row whose position no longer exists after the list
        // changed.
        if (position < adapter.activity.folderPaths.size()) {
            adapter.activity.folderPaths = adapter.activity.folderHelper.enterDirectory((String) adapter.activity.folderPaths.get(position), false);
            adapter.activity.currentFolderView.setText(adapter.activity.folderHelper.getCurrentPath());
            adapter.notifyDataSetChanged();
        }
    }
}
