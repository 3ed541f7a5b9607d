/*
 * Returns the chosen folders to the caller: the selected absolute paths go into the "scan_folder"
 * extra, and the activity finishes with result -1, which is Activity.RESULT_OK.
 */
package com.cyviren.carspirit.common.ui;

import android.content.Intent;
import android.view.View;

class FolderConfirmClickListener implements View.OnClickListener {
    final ChooseScanMusicFolderActivity activity;

    FolderConfirmClickListener(ChooseScanMusicFolderActivity chooseScanMusicFolderActivity) {
        activity = chooseScanMusicFolderActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("scan_folder", activity.selectedFolders);
        activity.setResult(-1, intent);
        activity.finish();
    }
}
