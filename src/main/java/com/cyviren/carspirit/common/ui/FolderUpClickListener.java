/*
 * Moves the folder browser one level up and refreshes the path label and the list. At the root "/"
 * there is no parent, so the click closes the activity instead.
 */
package com.cyviren.carspirit.common.ui;

import android.view.View;

class FolderUpClickListener implements View.OnClickListener {
    final ChooseScanMusicFolderActivity activity;

    FolderUpClickListener(ChooseScanMusicFolderActivity chooseScanMusicFolderActivity) {
        activity = chooseScanMusicFolderActivity;
    }

    @Override
    public void onClick(View view) {
        if (!"/".equals(activity.folderHelper.getCurrentPath())) {
            activity.folderPaths = activity.folderHelper.goUp();
            activity.currentFolderView.setText(activity.folderHelper.getCurrentPath());
            activity.folderAdapter.notifyDataSetChanged();
            return;
        }

        activity.finish();
    }
}
