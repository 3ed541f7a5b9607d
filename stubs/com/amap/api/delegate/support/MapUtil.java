// Stand-in for the map SDK: cache directories and the zoom range of the map.
package com.amap.api.delegate.support;

import android.content.Context;

import java.io.File;

public class MapUtil {
	public static final float MIN_ZOOM = 3;
	public static final float MAX_ZOOM = 20;

	public static String getMapCacheDir(Context context) {
		return new File(context.getCacheDir(), "amap").getPath();
	}

	public static String getCustomCacheDir(Context context) {
		return new File(context.getCacheDir(), "amap_custom").getPath();
	}

	public static float clampZoomLevel(float zoom) {
		return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
	}
}
