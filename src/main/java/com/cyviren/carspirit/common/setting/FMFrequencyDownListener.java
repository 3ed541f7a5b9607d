/*
 * Lowers the transmitter channel by one step of 10 from activity.currentChannel and applies it
 * with setChannel; no lower bound is checked here.
 */
package com.cyviren.carspirit.common.setting;

import android.view.View;

/**
 * A listener for FM channel down button.
 */
class FMFrequencyDownListener implements View.OnClickListener {

    final FMTransmitterSettingActivity activity;

    FMFrequencyDownListener(FMTransmitterSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final int newChannel = activity.currentChannel - 10;
        activity.setChannel(newChannel);
    }
}
