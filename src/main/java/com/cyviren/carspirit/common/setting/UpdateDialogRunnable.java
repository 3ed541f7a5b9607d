/*
 * Runs on the UI thread with the update check result. A newer version opens an UpdateDialog
 * carrying the result and an UpdateDialogListener for orientation handling during the download;
 * any other status shows an up-to-date toast.
 */
package com.cyviren.carspirit.common.setting;

import android.widget.Toast;

import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.ui.UpdateDialog;
import com.cyviren.core.UpdateInfo;

class UpdateDialogRunnable implements Runnable {
    final UpdateCheckCallback owner;
    final UpdateInfo result;

    UpdateDialogRunnable(UpdateCheckCallback owner, UpdateInfo result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        // status 1 means a newer version is available
        if (result.getStatus() == 1) {
            UpdateDialog updateDialog = new UpdateDialog(owner.owner.owner.activity);
            updateDialog.setUpdateInfo(result);
            updateDialog.setListener(new UpdateDialogListener(this));
            updateDialog.show();
        } else {
            // Every status other than 1 takes this branch.
            Toast.makeText(owner.owner.owner.activity, StringResourceIds.software_uptodate,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
