/*
 * Adds an add-whole-channel text control to the online playback screen and wires it to a subscribe
 * listener. showDownloadAllDialog builds a two-button dialog that offers to download every song of
 * the channel or to cancel.
 */
package com.cyviren.carspirit.common.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.ViewIds;

/**
 * A subclass of media playback activity for online broadcast.
 */
public class OnlineMediaPlaybackActivity extends MediaPlaybackActivity {
    @Override
    protected void setupPlayControls() {
        // The base controls are set up first; the add text is then shown even when no player
        // exists, because the base method only skips its own buttons.
        super.setupPlayControls();
        TextView downloadText = (TextView)findViewById(ViewIds.textview_add);
        downloadText.setText(StringResourceIds.text_add_whole_channel);
        downloadText.setVisibility(View.VISIBLE);
        downloadText.setOnClickListener(new SubscribeClickListener(this));
    }

    final void showDownloadAllDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(StringResourceIds.text_download_all_song_dialog_title).create();
        // Cancel goes on the positive button and download on the negative one, each handled by its
        // own listener.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(StringResourceIds.text_cancel),
                new SubscribeDialogCancelListener(this));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(StringResourceIds.text_download_all_song),
                new SubscribeDialogConfirmListener(this));
        dialog.show();
    }
}
