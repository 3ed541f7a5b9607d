/*
 * Locks the activity's orientation while an update download runs and releases it when the download
 * finishes. The activity is reached through the owner chain back to CheckUpdateClickListener.
 */
package com.cyviren.carspirit.common.setting;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import com.cyviren.carspirit.common.ui.UpdateDownloadCallback;

class UpdateDialogListener implements UpdateDownloadCallback {
    final UpdateDialogRunnable owner;

    UpdateDialogListener(UpdateDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onDownloadStarted() {
        int orientation = owner.owner.owner.owner.activity.getResources()
                .getConfiguration().orientation;
        
        int fixOrientation;
        // The current orientation maps to a matching fixed one: landscape stays landscape, and
        // every other value, including undefined or square, becomes portrait.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fixOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else {
            fixOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        
        owner.owner.owner.owner.activity.setRequestedOrientation( fixOrientation );

    }

    @Override
    public void onDownloadFinished() {
        // UNSPECIFIED hands orientation back to the system after the download.
        owner.owner.owner.owner.activity
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

}
