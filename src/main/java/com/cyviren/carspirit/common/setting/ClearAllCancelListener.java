/*
 * Handler for the dialog button that leaves the channel list untouched; an AlertDialog closes on
 * its own after a button click, so the body stays empty.
 */
package com.cyviren.carspirit.common.setting;

import android.content.DialogInterface;

class ClearAllCancelListener implements DialogInterface.OnClickListener {

    final ClearAllSongsClickListener owner;

    ClearAllCancelListener(ClearAllSongsClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // DO NOTHING
    }
}
