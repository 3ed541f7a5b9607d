/*
 * Receives device connect and disconnect events for ChannelMainActivity. It forwards each event to
 * the activity's location provider when one is set, then posts an icon update to the main looper.
 * Because of that post, the view changes on the UI thread no matter which thread delivered the
 * event.
 */
package com.cyviren.carspirit.common.action.channel;

import android.os.Handler;

import com.cyviren.core.device.ConnectionEvents;

class ConnectionStatusListener implements ConnectionEvents {
    final ChannelMainActivity owner;

    ConnectionStatusListener(ChannelMainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onConnected() {
        if (owner.connectionHandler != null) {
            owner.connectionHandler.onConnected();
        }

        // A new Handler is created for each event; all it needs is the main looper.
        Handler handler = new Handler(owner.getMainLooper());
        handler.post(new ConnectedIconUpdater(this));
    }

    @Override
    public void onDisconnected() {
        if (owner.connectionHandler != null) {
            owner.connectionHandler.onDisconnected();
        }

        Handler handler = new Handler(owner.getMainLooper());
        handler.post(new DisconnectedIconUpdater(this));
    }
}
