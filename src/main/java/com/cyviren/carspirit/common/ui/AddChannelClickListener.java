/*
 * Starts the add-channel flow for the channel being previewed in the owning playback activity, and
 * reports a CHANNEL_ADD start event before it does.
 */
package com.cyviren.carspirit.common.ui;

import android.content.DialogInterface;

import com.cyviren.carspirit.common.action.channel.ChannelAction;
import com.cyviren.carspirit.common.action.channel.online.PreviewOnlineChannel;
import com.cyviren.vdrivo.EventDispatcher;
import com.cyviren.vdrivo.ServiceLocator;

class AddChannelClickListener implements DialogInterface.OnClickListener
{
    final DownloadClickListener owner;

    AddChannelClickListener(DownloadClickListener paramListener)
    {
        this.owner = paramListener;
    }

    /**
     * Both arguments are ignored, so this can also be called directly with a null dialog and -1,
     * as DownloadClickListener does. The activity's current mAction must be a
     * PreviewOnlineChannel, or the cast fails.
     */
    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        EventDispatcher.notifyStart(this.owner.activity, "CHANNEL_ADD");
        ChannelAction localChannelAction = ((ChannelAction)ServiceLocator.getDevice().getAction(160000));
        PreviewOnlineChannel localPreviewOnlineChannel = (PreviewOnlineChannel)this.owner.activity.mAction;
        localChannelAction.showAddChannelDialog(this.owner.activity, localPreviewOnlineChannel.getData(), null);
    }
}
