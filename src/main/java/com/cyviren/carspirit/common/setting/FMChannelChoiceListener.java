/*
 * Dialog handler bound to one fixed channel value: any click applies that channel through
 * activity.setChannel and then closes the dialog. The which index is ignored.
 */
package com.cyviren.carspirit.common.setting;

import android.content.DialogInterface;

/**
 * A dialog listener for selecting FM channel.
 */
class FMChannelChoiceListener implements DialogInterface.OnClickListener {

    final FMTransmitterSettingActivity activity;
    final int channel;

    FMChannelChoiceListener(FMTransmitterSettingActivity activity, int channel) {
        this.activity = activity;
        this.channel = channel;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.setChannel(channel);
        dialog.dismiss();
    }
}
