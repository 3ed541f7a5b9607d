/*
 * Dialog button handler for the FM transmitter screen whose only effect is to dismiss the dialog
 * it is attached to.
 */
package com.cyviren.carspirit.common.setting;

import android.content.DialogInterface;

/**
 * A dialog listener that only dismisses the dialog.
 */
class FMTransmitterDismissListener implements DialogInterface.OnClickListener {

    final FMTransmitterSettingActivity activity;

    FMTransmitterDismissListener(FMTransmitterSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
