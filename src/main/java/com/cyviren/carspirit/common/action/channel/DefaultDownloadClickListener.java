/*
 * Default button handler of the add-channel dialog. It adds the channel with the count chosen from
 * preferences, notifies the optional callback and shows a success toast.
 */
package com.cyviren.carspirit.common.action.channel;

import android.content.DialogInterface;
import android.widget.Toast;

import com.cyviren.carspirit.common.StringResourceIds;

class DefaultDownloadClickListener implements DialogInterface.OnClickListener {

    final ChannelAction channel;
    final String songUrl;
    /**
     * Fixed when the dialog is built, not reread on click.
     */
    final int songCount;
    final ChannelReadyCallback callback;
    
    DefaultDownloadClickListener(ChannelAction channel, String songUrl, int songCount, ChannelReadyCallback callback) {
        this.channel = channel;
        this.songUrl = songUrl;
        this.songCount = songCount;
        this.callback = callback;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Uses the saving addChannel overload, so the list is persisted before the callback fires.
        channel.addChannel(songUrl, songCount);
        if (callback != null) {
            callback.onReady();
        }
        Toast.makeText(channel.mContext, StringResourceIds.add_channel_success, Toast.LENGTH_SHORT).show();
    }
}
