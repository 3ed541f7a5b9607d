/*
 * Handles the dialog button that runs no action for SongActionClickListener. It does nothing, so
 * the dialog just closes and no song changes.
 */
package com.cyviren.carspirit.common.setting;

import android.content.DialogInterface;

class CancelActionListener implements DialogInterface.OnClickListener
{

    final SongActionClickListener action;

    CancelActionListener(SongActionClickListener songactionclicklistener)
    {
        super();
        action = songactionclicklistener;
    }

    public void onClick(DialogInterface dialog, int which)
    {
    }
}
