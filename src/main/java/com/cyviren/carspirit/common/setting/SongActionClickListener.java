/*
 * On a row's action button, shows a confirm dialog whose message depends on the action code and
 * names the song. Confirming hands the captured song and code to ConfirmActionListener.
 */
package com.cyviren.carspirit.common.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.player.OnlineSong;

class SongActionClickListener implements View.OnClickListener {

    final DownloadSongAdapter adapter;
    final int action;
    final int position;
    final OnlineSong song;

    SongActionClickListener(DownloadSongAdapter downloadsongadapter, int i, int j, OnlineSong onlinesong) {
        super();
        adapter = downloadsongadapter;
        action = i;
        position = j;
        song = onlinesong;
    }

    public void onClick(View view) {
        // Action 0 uses the cancel-download title, 1 the delete title, and anything else the
        // download title. The same codes pick the operation in ConfirmActionListener.
        int format = StringResourceIds.text_song_download_dialog_title;
        if (action == 0)
            format = StringResourceIds.text_cancel_song_download_dialog_title;
        else if (action == 1)
            format = StringResourceIds.text_delete_song_dialog_title;
        // The title fills the format's placeholder. It comes from the activity's current list at
        // position, not from the captured song.
        String message = String.format(adapter.activity.getString(format), new Object[] {
            ((OnlineSong) adapter.activity.songs.get(position)).title
        });
        AlertDialog dlg = (new android.app.AlertDialog.Builder(adapter.activity)).setMessage(message).create();
        // The button labeled ok runs the action and the button labeled cancel runs the no-op
        // listener. Either click dismisses the dialog.
        dlg.setButton(DialogInterface.BUTTON_NEGATIVE, adapter.activity.getString(StringResourceIds.ok), new ConfirmActionListener(this));
        dlg.setButton(DialogInterface.BUTTON_POSITIVE, adapter.activity.getString(StringResourceIds.cancel), new CancelActionListener(this));
        dlg.show();
    }
}
