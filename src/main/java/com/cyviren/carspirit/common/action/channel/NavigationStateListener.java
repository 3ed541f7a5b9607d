package com.cyviren.carspirit.common.action.channel;

import com.cyviren.vdrivo.service.NavigationCallback;

/**
 * Registered in internal_init and cleared in internal_destroy. It acts only while there is a
 * current channel, which resumes hidden behind the navigator.
 */
class NavigationStateListener implements NavigationCallback {

    final ChannelAction channel;
    
    NavigationStateListener(ChannelAction channel) {
        this.channel = channel;
    }
    
    @Override
    public void onNavigationRequested() {
        /* Exit the current action and restore the current channel without showing it. */
        if (null != channel.currentChannel) {
            if (null != channel.currentAction)
                channel.currentAction.exit();
            channel.restoreChannel(false);
        }
    }
}
