/*
 * Shows a confirmation dialog for clearing every downloaded channel, with ClearAllConfirmListener
 * and ClearAllCancelListener on its two buttons; both get this listener so they can reach the
 * activity.
 */
package com.cyviren.carspirit.common.setting;

import android.app.AlertDialog;
import android.view.View;

import com.cyviren.carspirit.common.StringResourceIds;

class ClearAllSongsClickListener implements View.OnClickListener {
    final DownloadSettingActivity activity;

    ClearAllSongsClickListener(DownloadSettingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setMessage(StringResourceIds.title_clear_all_song_dialog).create();

        // The ok label sits on the negative button and cancel on the positive one; the listener on
        // each button matches its label, not its slot.
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,
                activity.getString(StringResourceIds.ok), new ClearAllConfirmListener(this));

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,
                activity.getString(StringResourceIds.cancel), new ClearAllCancelListener(this));

        alertDialog.show();
    }
}
