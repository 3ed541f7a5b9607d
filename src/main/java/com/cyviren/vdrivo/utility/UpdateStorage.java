/*
 * JSON-backed storage of the checker's ignored version under object id app_update_client:
 * readObject copies ignore_version into the checker, and writeObject writes it back. A missing or
 * non-integer key is logged and leaves the field unchanged.
 */
package com.cyviren.vdrivo.utility;

import android.content.Context;

import com.cyviren.utils.JSONStorageObject;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateStorage extends JSONStorageObject {

	final UpdateChecker checker;

	public UpdateStorage(UpdateChecker checker, Context context) {
		super (context);

		this.checker = checker;
	}

	@Override
	protected String getObjectId() {
		return "app_update_client";
	}

	@Override
	protected void readObject(JSONObject obj) {
		try {
			checker.ignoredVersion = obj.getInt("ignore_version");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void writeObject(JSONObject obj) {
		try {
			obj.put("ignore_version", checker.ignoredVersion);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
