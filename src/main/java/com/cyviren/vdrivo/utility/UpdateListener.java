/*
 * Turns the update agent's response into an UpdateInfo for the listener. A newer version yields
 * code 1 with the build id, version, name, URL and note from the response map; any other state
 * yields code 2.
 */
package com.cyviren.vdrivo.utility;

import com.baidu.kirin.CheckUpdateListener;
import com.baidu.kirin.objects.KirinCheckState;
import com.cyviren.core.UpdateCheckListener;
import com.cyviren.core.UpdateInfo;

import java.util.HashMap;

class UpdateListener implements CheckUpdateListener {

	final UpdateChecker checker;

	final UpdateCheckListener listener;

	UpdateListener(UpdateChecker checker, UpdateCheckListener listener) {
		super();

		this.checker = checker;
		this.listener = listener;
	}

	@Override
	public void checkUpdateResponse(KirinCheckState state,
			HashMap<String, String> hashMap) {

		if (state == KirinCheckState.NEWER_VERSION_FOUND) {
			// buildid must be an integer string, because Integer.valueOf throws on null or
			// non-numeric text.
			UpdateInfo info = new UpdateInfo(1, Integer
					.valueOf(hashMap.get("buildid")), hashMap.get("version"),
					hashMap.get("appname"), hashMap.get("appurl"),
					hashMap.get("note"));
			listener.onUpdateChecked(info);
		} else {
			listener.onUpdateChecked(new UpdateInfo(2));
		}
	}

}
