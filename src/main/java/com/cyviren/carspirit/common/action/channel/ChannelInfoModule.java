/*
 * Controller that, when attached, initializes the action with id 160000 from its provider and
 * passes init completion to the given change listener through ChannelInitCallback. It reports
 * itself never ready, has no object id and reads or writes nothing to JSON.
 */
package com.cyviren.carspirit.common.action.channel;

import android.content.Context;

import com.cyviren.vdrivo.action.ActionProvider;
import com.cyviren.vdrivo.action.ChangeListener;
import com.cyviren.vdrivo.action.UserActionController;

import org.json.JSONObject;

public class ChannelInfoModule extends UserActionController {

	public ChannelInfoModule(Context context, ActionProvider actionProvider) {
		super(context, actionProvider);
	}

	@Override
	public void attach(final ChangeListener callback) {
		this.provider.getAction(160000).init(new ChannelInitCallback(this, callback));
	}

	@Override
	protected boolean isReady() {
		return false;
	}

	@Override
	protected String getObjectId() {
		return null;
	}

	@Override
	protected void readObject(JSONObject obj) {

	}

	@Override
	protected void writeObject(JSONObject obj) {

	}

}
