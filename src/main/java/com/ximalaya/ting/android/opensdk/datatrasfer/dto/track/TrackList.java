/*
 * Plain mutable holder for a list of tracks, which it stores and returns as given, with no copy or
 * null check.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer.dto.track;

import com.ximalaya.ting.android.opensdk.datatrasfer.SdkMarker;

import java.util.List;

/**
 * Holder returned by Track.parseTrackList.
 */
public class TrackList extends SdkMarker {
	/**
	 * Stays null until setTracks is called.
	 */
	private List<Track> tracks;

	public List<Track> getTracks() {
		return this.tracks;
	}

	public void setTracks(List<Track> tracks) {
		this.tracks = tracks;
	}
}
