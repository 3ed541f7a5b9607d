/*
 * Toggles the player's playback mode, then updates the button icon and redraws the list.
 */
package com.cyviren.carspirit.common.ui;

import android.view.View;

class PlaybackModeClickListener implements View.OnClickListener {
    final SongListDialog dialog;

    PlaybackModeClickListener(SongListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View paramView) {
        int index = dialog.player.getPlaybackMode();
        // Only 0 becomes 1. Any other value, for example 1 or 2, becomes 0.
        if (index == 0)
            index = 1;
        else
            index = 0;
        dialog.player.setPlaybackMode(index);
        dialog.updatePlaybackModeView();
        dialog.songAdapter.notifyDataSetChanged();
    }
}
