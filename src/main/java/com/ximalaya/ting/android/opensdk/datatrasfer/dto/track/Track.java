/*
 * Parses the track JSON of the podcast API. The constructor lets PlayableModel's fromJson read the
 * shared fields and then fills this class's four fields. parseTrackList builds a TrackList from an
 * album page's tracks array, one Track per element. JSON errors are rethrown as XimalayaException.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer.dto.track;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaException;
import com.ximalaya.ting.android.opensdk.datatrasfer.dto.PlayableModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One track of an album page. id comes from PlayableModel. Fields whose keys are absent stay null,
 * or 0 for duration.
 */
public class Track extends PlayableModel {
	private String trackTitle;
	private int duration;
	private String playUrl32;
	private String playUrl64;

	public Track(JSONObject jsonObject) throws XimalayaException {
		fromJson(jsonObject);
		fillFromJson(jsonObject);
	}

	public String getTrackTitle() {
		return this.trackTitle;
	}

	/**
	 * In seconds.
	 */
	public int getDuration() {
		return this.duration;
	}

	public String getPlayUrl32() {
		return this.playUrl32;
	}

	public String getPlayUrl64() {
		return this.playUrl64;
	}

	private void fillFromJson(JSONObject jsonObject) throws XimalayaException {
		// With a null object the four fields keep their defaults and nothing is thrown.
		if (jsonObject != null) {
			try {
				// has() skips absent keys. A present key of the wrong type, such as a duration of
				// "abc", makes the getter throw, and the whole track fails.
				if (jsonObject.has("track_title")) {
					this.trackTitle = jsonObject.getString("track_title");
				}

				if (jsonObject.has("duration")) {
					this.duration = jsonObject.getInt("duration");
				}

				if (jsonObject.has("play_url_32")) {
					this.playUrl32 = jsonObject.getString("play_url_32");
				}

				if (jsonObject.has("play_url_64")) {
					this.playUrl64 = jsonObject.getString("play_url_64");
				}
			} catch (JSONException e) {
				// The message carries the whole object's text, so the failing track can be
				// identified.
				throw new XimalayaException(e.getMessage() + ":" + jsonObject.toString(), e);
			}
		}
	}

	/**
	 * Reads the tracks array of an album page. A missing array or one malformed track fails the
	 * whole page.
	 */
	public static TrackList parseTrackList(JSONObject jsonObject, Map extraParams) throws XimalayaException {
		TrackList trackList = new TrackList();
		try {
			List<Track> tracks = new ArrayList<Track>();
			// An empty array yields a TrackList with an empty list.
			JSONArray jsonArray = jsonObject.getJSONArray("tracks");
			int len = jsonArray.length();
			for (int i = 0; i < len; i++) {
				// A XimalayaException from the constructor passes through unwrapped. A non-object
				// element throws JSONException, which is wrapped below.
				tracks.add(new Track(jsonArray.getJSONObject(i)));
			}
			trackList.setTracks(tracks);
		} catch (JSONException e) {
			// Unlike in fillFromJson, the page's JSON is not added here, only the exception's
			// message and its toString.
			throw new XimalayaException(e.getMessage() + ":" + e.toString(), e);
		}

		return trackList;
	}
}
