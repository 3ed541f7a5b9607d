/*
 * Click handler that starts, from ChannelMainActivity, the activity class given by the route
 * engine; the engine returned by ServiceLocator must be an AppController for the cast to succeed.
 */
package com.cyviren.carspirit.common.action.channel;

import android.content.Intent;
import android.view.View;

import com.cyviren.carspirit.common.AppController;
import com.cyviren.vdrivo.ServiceLocator;

class OpenActivityClickListener implements View.OnClickListener {

	final ChannelMainActivity channelActivity;
	
	OpenActivityClickListener(ChannelMainActivity channelActivity) {
		this.channelActivity = channelActivity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(channelActivity, ((AppController)ServiceLocator.getRouteEngine()).getTargetClass());
		channelActivity.startActivity(intent);
	}

}
