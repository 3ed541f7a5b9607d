/*
 * Passes transmitter state callbacks to the FM settings screen. onStateOn receives a channel
 * value, logs it and displays it; onStateOff hands its value to showClearScanDialog.
 */
package com.cyviren.carspirit.common.setting;

import com.cyviren.bluetooth.StateListener;
import com.cyviren.utils.VLog;

/**
 * A listener for FM channel reading and writing.
 */
class FMTransmitterChannelListener implements StateListener {

    final FMTransmitterSettingActivity activity;

    FMTransmitterChannelListener(FMTransmitterSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateOn(int delta) {
        VLog.debug("FMTransmitterSettingActivity", "get fm channel: " + delta);

        activity.showChannel(delta);
    }

    @Override
    public void onStateOff(int newChannel) {
        activity.showClearScanDialog(newChannel);
    }
}
