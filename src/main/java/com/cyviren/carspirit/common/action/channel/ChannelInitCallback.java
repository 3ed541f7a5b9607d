/*
 * Bridges an action's init completion to a ChangeListener by calling onChange each time init
 * completes; a null listener is allowed and simply skipped.
 */
package com.cyviren.carspirit.common.action.channel;

import com.cyviren.vdrivo.action.ChangeListener;
import com.cyviren.vdrivo.action.InitCompleteListener;

class ChannelInitCallback implements InitCompleteListener {

	final ChannelInfoModule module;
	final ChangeListener listener;
	
	ChannelInitCallback(ChannelInfoModule module, ChangeListener listener) {
		this.module = module;
		this.listener = listener;
	}
	
	@Override
	public void onInitComplete() {
		if(this.listener != null) {
			this.listener.onChange();
		}	
	}

}
