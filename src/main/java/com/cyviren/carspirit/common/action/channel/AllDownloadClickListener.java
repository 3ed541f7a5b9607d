/*
 * Positive button handler of the add-channel dialog. It adds the channel at songUrl with a
 * download count of 100000000, then notifies the optional callback and shows a success toast.
 */
package com.cyviren.carspirit.common.action.channel;

import android.content.DialogInterface;
import android.widget.Toast;

import com.cyviren.carspirit.common.StringResourceIds;

class AllDownloadClickListener implements DialogInterface.OnClickListener {

    final ChannelAction channel;
    final String songUrl;
    final ChannelReadyCallback callback;
    
    AllDownloadClickListener(ChannelAction channel, String songUrl, ChannelReadyCallback callback) {
        this.channel = channel;
        this.songUrl = songUrl;
        this.callback = callback;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The two-argument addChannel saves the channel list, so the list is persisted before the
        // callback runs.
        channel.addChannel(songUrl, 100000000);
        if (callback != null) {
            callback.onReady();
        }

        Toast.makeText(channel.mContext, StringResourceIds.add_channel_success, Toast.LENGTH_SHORT).show();
    }
}
