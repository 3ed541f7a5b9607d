// Stand-in for the map SDK: the offline map download records, kept as the <adcode>.zip.tmp.dt
// files beside the downloads in <external storage>/amap/VMAP2. clear() forgets them all.
package com.amap.api.maps.offlinemap;

import android.content.Context;

import java.io.File;

public class OfflineDBDao {
	private static OfflineDBDao instance;

	public static synchronized OfflineDBDao getInstance(Context context) {
		if (instance == null) {
			instance = new OfflineDBDao();
		}
		return instance;
	}

	public void clear() {
		File[] files = OfflineMapManager.vmapDirectory().listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.getName().endsWith(".zip.tmp.dt")) {
					file.delete();
				}
			}
		}
	}
}
