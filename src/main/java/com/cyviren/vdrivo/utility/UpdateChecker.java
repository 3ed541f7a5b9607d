/*
 * Starts an update check through StatUpdateAgent and relays the outcome to the caller's listener
 * through UpdateListener; a null listener skips the check. The constructor loads the ignored
 * version from UpdateStorage.
 */
package com.cyviren.vdrivo.utility;

import android.content.Context;

import com.baidu.kirin.StatUpdateAgent;
import com.cyviren.core.UpdateCheckListener;

public class UpdateChecker implements com.cyviren.core.UpdateChecker {

	protected Context context = null;
	protected int ignoredVersion = 0;
	protected UpdateStorage storage = null;
	protected UpdateCheckListener listener = null;

	public UpdateChecker(Context ctx) {
		this.context = ctx;

		storage = new UpdateStorage(this, this.context);
		storage.load();

	}

	public void clearListener() {
		this.listener = null;
	}

	@Override
	public void handle(UpdateCheckListener listener) {
		if (listener != null) {
			StatUpdateAgent.checkUpdate(context, false,
					new UpdateListener(this, listener));
		}
	}

}
