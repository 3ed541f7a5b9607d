/*
 * Maps device key codes to operations on the shared ChannelAction. Keys 1003 and 1004 first cancel
 * a pending navigation switch, then go back to the current channel while a shortcut is current, or
 * else step to the previous or next channel. Key 1005 confirms a pending switch or starts the
 * first channel, keys 1006 to 1008 select shortcut slots, 1016 toggles navigation pause, and 1014
 * cancels pending navigation. Other keys go to the current action's own listener.
 */
package com.cyviren.carspirit.common.action.channel;

import com.cyviren.carspirit.common.action.channel.online.PreviewOnlineChannel;
import com.cyviren.utils.VLog;
import com.cyviren.core.device.KeyListener;

class ChannelKeyListener implements KeyListener {

    final ChannelAction channel;

    ChannelKeyListener(final ChannelAction channel) {
        this.channel = channel;
    }
    
    @Override
    public boolean onKeyPressed(int keypad) {
		boolean handled = false;

		switch (keypad) {

		case 1003:
			// Dismiss the pending navigation action.
			if (channel.pendingAction != null) {
				channel.cancelPendingNavigation();
				handled = true;
			} else if (channel.currentAction != null && channel.currentAction.getClass() == PreviewOnlineChannel.class) {
				handled = channel.currentAction.getKeyPressedListener()
						.onKeyPressed(keypad);
			}

			if (!handled) {
				if (channel.currentAction == channel.shortcutAction && channel.currentChannel != null) {
					channel.switchToCurrentChannel();
				} else {
					channel.switchToPrevChannel();
				}
			}
			break;
		case 1004:
			// Dismiss the pending navigation action.
			if (channel.pendingAction != null) {
				channel.cancelPendingNavigation();
			} else if (channel.currentAction == channel.shortcutAction
					&& channel.currentChannel != null) {
				channel.switchToCurrentChannel();
			} else {
				channel.switchToNextChannel();
			}
			break;
		case 1005:
			if (channel.pendingAction != null) {
	            VLog.debug("ChannelAction", "OK is pressed, switch to navigation action");
				if (channel.navigation.isNavigating()) {
					channel.navigation.reset();
				}
				// The pending shortcut runs as a device switch after navigation is reset, then it
				// is cleared.
				channel.switchToShortcutAction(channel.pendingAction, true);
				channel.pendingAction = null;
			} else {
				// With nothing running, or a non-shortcut action and no current channel, OK starts
				// the first channel; otherwise the key goes to the current action.
				if (channel.currentAction == null
						|| (channel.currentAction != channel.shortcutAction && channel.currentChannel == null)) {
					channel.switchToFirstChannel();
				}
				// Normal channel
				else {
					if (channel.currentAction != null) {
				        VLog.debug("ChannelAction", "OK is pressed, no pending navigation action, mCurrentAction:" + channel.currentAction);
						channel.currentAction.getKeyPressedListener()
								.onKeyPressed(keypad);
					}
				}
			}
			break;
		case 1006:
			// Drop any pending navigation action.
			if (channel.pendingAction != null) {
				channel.pendingAction = null;
			}
			// Key 1006 picks slot 0, 1007 slot 2 and 1008 slot 1.
			channel.switchToShortcut(0, true);

			break;
		case 1007:
			// Drop any pending navigation action.
			if (channel.pendingAction != null) {
				channel.pendingAction = null;
			}
			channel.switchToShortcut(2, true);
			
			break;
		case 1008:
			
			if (channel.pendingAction != null) {
				channel.pendingAction = null;
			}
			channel.switchToShortcut(1, true);
			
			break;
		case 1016:
			if (channel.navigation != null) {
				if (channel.navigation.isPaused())
					channel.navigation.resume();
				else
					channel.navigation.pause();
			}
			break;
		case 1014:
			channel.cancelPendingNavigation();
			break;
		default:
	    	if (channel.currentAction != null) {
	    		channel.currentAction.getKeyPressedListener().onKeyPressed(keypad);
	    	}
		}
		
		// true is returned for every key, whether handled or not.
		return true;
	
	}

}
