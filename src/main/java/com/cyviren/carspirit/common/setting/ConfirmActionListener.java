/*
 * Runs the song action chosen in SongActionClickListener once the user confirms it in the dialog.
 */
package com.cyviren.carspirit.common.setting;

import android.content.DialogInterface;

class ConfirmActionListener implements DialogInterface.OnClickListener
{

    final SongActionClickListener action;

    ConfirmActionListener(SongActionClickListener songactionclicklistener)
    {
        super();
        action = songactionclicklistener;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        // action holds the song status captured by the adapter. 0 (pending) cancels the download,
        // 1 (downloaded) deletes the file, and any other value starts a download.
        if(action.action == 0)
            action.adapter.cancelSongDownload(action.song);
        else
        if(action.action == 1)
            action.adapter.deleteSongFile(action.song);
        else
            action.adapter.startSongDownload(action.song);
        action.adapter.notifyDataSetChanged();
    }
}
