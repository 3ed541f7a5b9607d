/*
 * Close button handler for the song list dialog. It dismisses the dialog without notifying the
 * song selection listener.
 */
package com.cyviren.carspirit.common.ui;

import android.view.View;

class CloseClickListener implements View.OnClickListener
{
    final SongListDialog dialog;

    CloseClickListener(SongListDialog paramDialog)
    {
        this.dialog = paramDialog;
    }

    @Override
    public void onClick(View paramView)
    {
        this.dialog.dismiss();
    }
}
