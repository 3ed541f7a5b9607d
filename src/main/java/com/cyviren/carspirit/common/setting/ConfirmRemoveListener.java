/*
 * On confirm, removes the channel at the owner's row position from the channel group by id, drops
 * it from the shown list and notifies the activity's adapter.
 */
package com.cyviren.carspirit.common.setting;

import android.content.DialogInterface;

class ConfirmRemoveListener implements DialogInterface.OnClickListener {
    final RemoveChannelClickListener owner;

    ConfirmRemoveListener(RemoveChannelClickListener ownerlocal) {
        owner = ownerlocal;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The id is read before the list entry is removed, because removing first would shift the
        // next channel into this position.
        owner.adapter.activity.channelGroup.removeChannel(owner.adapter.activity.onlineChannels.get(owner.position).getId());
        owner.adapter.activity.onlineChannels.remove(owner.position);
        owner.adapter.activity.folderAdapter.notifyDataSetChanged();
    }
}
