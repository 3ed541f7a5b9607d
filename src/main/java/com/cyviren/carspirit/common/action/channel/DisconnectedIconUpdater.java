/*
 * Runnable that ConnectionStatusListener posts to the main looper; it sets the home screen's
 * connection icon to the disconnected image, reaching the icon through the listener's owning
 * activity.
 */
package com.cyviren.carspirit.common.action.channel;

import com.cyviren.carspirit.common.DrawableResources;

class DisconnectedIconUpdater implements Runnable {
    final ConnectionStatusListener owner;

    DisconnectedIconUpdater(ConnectionStatusListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.connectStatusIcon.setImageResource(DrawableResources.icon_disconnected);
    }
}
