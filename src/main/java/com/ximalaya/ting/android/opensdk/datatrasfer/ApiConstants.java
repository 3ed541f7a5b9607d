package com.ximalaya.ting.android.opensdk.datatrasfer;

public class ApiConstants {

	/** Base address of the track calls (TrackApi's browse). */
	public static final String BASE_URL_TRACKS = "http://api.podcast.example/openapi-gateway-app";
}
