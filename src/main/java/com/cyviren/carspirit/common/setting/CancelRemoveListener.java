/*
 * Handles the cancel button of the remove-channel confirmation dialog; clicking it changes
 * nothing, so the channel list stays as it was.
 */
package com.cyviren.carspirit.common.setting;

import android.content.DialogInterface;

class CancelRemoveListener implements DialogInterface.OnClickListener {
    final RemoveChannelClickListener owner;

    CancelRemoveListener(RemoveChannelClickListener ownerlocal) {
        owner = ownerlocal;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        //do nothing.
    }
}
