package com.cyviren.carspirit.common.setting;

import android.content.DialogInterface;

import com.cyviren.carspirit.common.action.channel.online.OnlineChannel;

/**
 * A click listener for the confirm button of the clear-all dialog.
 * Removes every downloaded channel and refreshes the list.
 */
class ClearAllConfirmListener implements DialogInterface.OnClickListener {

    final ClearAllSongsClickListener owner;

    ClearAllConfirmListener(ClearAllSongsClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Deletes each channel by id from the group before the local list is touched.
        for (OnlineChannel channel : owner.activity.onlineChannels) {
            owner.activity.channelGroup.removeChannel(channel.getId());
        }
        // Cleared after the loop, so the for-each never iterates a list being modified.
        owner.activity.onlineChannels.clear();
        owner.activity.folderAdapter.notifyDataSetChanged();
    }
}
