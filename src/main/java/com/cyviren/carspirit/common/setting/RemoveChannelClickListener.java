/*
 * Asks for confirmation before removing the channel at this row's position. It builds a dialog
 * whose two buttons hand off to the confirm and cancel remove listeners, both of which keep this
 * listener as owner.
 */
package com.cyviren.carspirit.common.setting;

import android.app.AlertDialog;
import android.view.View;

import com.cyviren.carspirit.common.StringResourceIds;

class RemoveChannelClickListener implements View.OnClickListener {
    final ChannelListAdapter adapter;
    final int position;

    RemoveChannelClickListener(ChannelListAdapter adapterlocal, int position) {
        this.adapter = adapterlocal;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AlertDialog dialog = new AlertDialog.Builder(adapter.activity).setMessage(StringResourceIds.title_clear_all_song_dialog).create();
        // The "ok" label goes on the negative button and "cancel" on the positive one, so removal
        // is tied to the negative slot.
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, adapter.activity.getString(StringResourceIds.ok),
                new ConfirmRemoveListener(this));
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, adapter.activity.getString(StringResourceIds.cancel),
                new CancelRemoveListener(this));
        dialog.show();
    }
}
