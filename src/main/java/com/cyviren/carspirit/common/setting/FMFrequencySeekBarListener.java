package com.cyviren.carspirit.common.setting;

import android.widget.SeekBar;

/**
 * Maps seek bar progress to a channel as minChannel plus ten per step. While dragging it only
 * previews the channel with showChannel, and on release it commits the channel with setChannel.
 */
class FMFrequencySeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final FMTransmitterSettingActivity activity;

    FMFrequencySeekBarListener(FMTransmitterSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
        // Only user drags preview; progress changes set from code are ignored here.
        if (fromUser) {
            final int progress = seekBar.getProgress();
            // For example, progress 3 gives minChannel + 30.
            final int newChannel = activity.minChannel + (progress * 10);

            activity.showChannel(newChannel);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        final int progress = seekBar.getProgress();
        final int newChannel = activity.minChannel + (progress * 10);

        activity.setChannel(newChannel);
    }

}
