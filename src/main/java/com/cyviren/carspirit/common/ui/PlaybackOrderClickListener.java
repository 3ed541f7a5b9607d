/*
 * Toggles the player's playback order, then updates the button icon and redraws the list.
 */
package com.cyviren.carspirit.common.ui;

import android.view.View;

class PlaybackOrderClickListener implements View.OnClickListener {
    final SongListDialog dialog;

    PlaybackOrderClickListener(SongListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View paramView) {
        int index = dialog.player.getPlaybackOrder();
        // Only 0 becomes 1. Any other value, for example 1 or 2, becomes 0.
        if (index == 0)
            index = 1;
        else
            index = 0;
        dialog.player.setPlaybackOrder(index);
        dialog.updatePlaybackOrderView();
        dialog.songAdapter.notifyDataSetChanged();
    }
}
