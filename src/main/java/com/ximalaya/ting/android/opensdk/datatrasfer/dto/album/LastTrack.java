/*
 * Holds the most recent track of an album, built from the "last_uptrack" object during Album
 * parsing. The constructor reads optional keys and lets JSONException escape. parse is the entry
 * point Album uses, and it converts that exception into XimalayaException. A null object or
 * missing keys leave fields at zero or null.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer.dto.album;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaException;

import org.json.JSONException;
import org.json.JSONObject;

public class LastTrack {
	private int trackId;
	private String trackTitle;
	private int duration;
	private long updatedAt;
	private long createdAt;

	/**
	 * Each key is read only if present; a value of the wrong type throws JSONException out through
	 * the constructor.
	 */
	private void fillFromJson(JSONObject jsonObject) throws JSONException {
		if (jsonObject != null) {
			if (jsonObject.has("track_id")) {
				this.trackId = jsonObject.getInt("track_id");
			}

			if (jsonObject.has("track_title")) {
				this.trackTitle = jsonObject.getString("track_title");
			}

			if (jsonObject.has("duration")) {
				this.duration = jsonObject.getInt("duration");
			}

			if (jsonObject.has("created_at")) {
				this.createdAt = jsonObject.getLong("created_at");
			}

			if (jsonObject.has("updated_at")) {
				this.updatedAt = jsonObject.getLong("updated_at");
			}
		}
	}

	public LastTrack(JSONObject jsonObject) throws JSONException {
		fillFromJson(jsonObject);
	}

	public static LastTrack parse(JSONObject jsonObject) throws XimalayaException {
		try {
			return new LastTrack(jsonObject);
		} catch (JSONException e) {
			throw new XimalayaException(e.getMessage() + ":" + e.toString(), e);
		}
	}
}
