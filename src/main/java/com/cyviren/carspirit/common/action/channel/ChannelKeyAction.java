/*
 * Decides which hardware key events the channel feature consumes. On key-down, code 1012 first
 * queries an action looked up by id and is consumed; after that, any key is consumed while the
 * connection listener reports a nonzero call state; code 1013 is also consumed. On key-up, the
 * decision goes to the key listener of action 160000. setContext must run before either handler,
 * because it fills both service fields that they dereference.
 */
package com.cyviren.carspirit.common.action.channel;

import android.content.Context;

import com.cyviren.core.ConnectionListener;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.action.AbstractKeyManager;
import com.cyviren.vdrivo.action.ActionProvider;
import com.cyviren.vdrivo.action.headset.ClassAction;

public class ChannelKeyAction extends AbstractKeyManager {

	protected ActionProvider actionManager = null;
	protected ConnectionListener deviceState = null;

	public ChannelKeyAction(Context context) {
		super(context);

	}

	/* (non-Javadoc)
	 * @see com.cyviren.vdrivo.action.AbstractKeyManager#handleKeyDown(int)
	 */
	@Override
	protected boolean handleKeyDown(int keyCode) {
		boolean consumed = false;

		// This test runs before the call-state check, so code 1012 is consumed during a call as
		// well.
		if (keyCode == 1012) {
			ClassAction action = (ClassAction) actionManager.getAction(100010);
			// The returned value is discarded; only the call itself takes place.
			action.getJsonFileName();
			consumed = true;
		}else if (deviceState.getCallState() != 0) {
			consumed = true;
		}else if (keyCode == 1013) {
			consumed = true;
		}
		return consumed;
	}

	/* (non-Javadoc)
	 * @see com.cyviren.vdrivo.action.AbstractKeyManager#handleKeyUp(int)
	 */
	@Override
	protected boolean handleKeyUp(int keyCode) {
		// Whatever the action's key listener returns decides whether the key-up is consumed.
		return actionManager.getAction(160000)
				.getKeyPressedListener().onKeyPressed(keyCode);
	}

	/* (non-Javadoc)
	 * @see com.cyviren.vdrivo.action.AbstractKeyManager#setContext(android.content.Context)
	 */
	@Override
	public void setContext(Context context) {
		super.setContext(context);
		actionManager = ServiceLocator.getDevice();
		deviceState = ServiceLocator.getConnectionListener();
	}

}
