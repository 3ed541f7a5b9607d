/*
 * Receives the update check result, dismisses the activity's progress dialog if it is still
 * showing, and posts an UpdateDialogRunnable with the result to the UI thread.
 */
package com.cyviren.carspirit.common.setting;

import com.cyviren.core.UpdateCheckListener;
import com.cyviren.core.UpdateInfo;

class UpdateCheckCallback implements UpdateCheckListener {
    final CheckUpdateDelayRunnable owner;

    UpdateCheckCallback(CheckUpdateDelayRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onUpdateChecked(UpdateInfo result) {
        // The null and isShowing checks cover a dialog that was never created or has already
        // closed.
        if (owner.owner.activity.progressDialog != null
                && owner.owner.activity.progressDialog.isShowing()) {
            owner.owner.activity.progressDialog.dismiss();
        }

        owner.owner.activity.runOnUiThread(new UpdateDialogRunnable(this, result));
    }
}
