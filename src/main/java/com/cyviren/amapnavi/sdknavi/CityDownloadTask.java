/*
 * Downloads one city's offline map zip on its own thread into VMAP2/<adcode>.zip.tmp, resuming
 * from bytes already on disk, then has the manager unzip it. Every outcome goes back through
 * manager.onDownload and so to a DownloadStateUpdater: 7 with a percent while bytes arrive, 4 with
 * 100 after a good unzip, and -1 for a failed unzip, a bad HTTP status, a short read or any
 * exception.
 */
package com.cyviren.amapnavi.sdknavi;

import com.amap.api.maps.offlinemap.OfflineMapCity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class CityDownloadTask implements Runnable {
	final OfflineMapDownloadManager manager;
	final OfflineMapCity city;

	CityDownloadTask(OfflineMapDownloadManager manager, OfflineMapCity city) {
	this.manager = manager;
	this.city = city;
	}

	@Override
	public void run() {
		try {
			File file = new File(manager.getVmapDirectory() + "/" + city.getAdcode() + ".zip.tmp");
			long ILocalLength = 0;
			long ServerLength = city.getSize();
			if (file.exists()) {
				// A temp file at least as long as the size the SDK reports counts as complete, so
				// it is unzipped with no network request.
				ILocalLength = file.length();
				// Is the file already downloaded?
				if (ILocalLength >= ServerLength) {
					// The temp zip is deleted whether or not the unzip worked, so after a failed
					// unzip the next run starts again from byte zero.
					manager.onDownload(manager.unzipCity(city) ? 4 : -1, 100, city.getCity());
					file.delete();
					return;
				}
			}
			URL url = new URL(city.getUrl());
			HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
			urlConn.setConnectTimeout(10000);
			urlConn.setRequestMethod("GET");
			// Only a partial file asks for a byte range; a fresh download sends a plain GET.
			if (ILocalLength != 0) {
				urlConn.setRequestProperty("RANGE", "bytes=" + ILocalLength + "-" + ServerLength);
			}
	
			int code = urlConn.getResponseCode();
			if (code == 200 || code == 206) {
				// A 200 means the server sent the whole file, not the range, so the count restarts
				// at zero and the file below is opened without append, overwriting the partial
				// bytes.
				if (code == 200) {
					ILocalLength = 0;
				}
				InputStream is = null;
				FileOutputStream fos = null;
				try {
					is = urlConn.getInputStream();
					fos = new FileOutputStream(file, code == 206);
					byte[] buf = new byte[8192];
					int read;
					while (ILocalLength < ServerLength) {
						read = is.read(buf);
						if (read == -1)
							break;
						fos.write(buf, 0, read);
						ILocalLength += read;
						// Percent is computed in long before the cast, e.g. 4,000,000 of 8,000,000
						// bytes gives 50.
						manager.onDownload(7, (int)(ILocalLength*100/ServerLength), city.getCity());
					}
				} finally {
					try {
						if (is != null)
							is.close();
					} finally {
						try {
							if (fos != null)
								fos.close();
						} finally {
							urlConn.disconnect();
						}
					}
				}
				if (ILocalLength >= ServerLength) {
					manager.onDownload(manager.unzipCity(city) ? 4 : -1, 100, city.getCity());
					file.delete();
				} else
					manager.onDownload(-1, 0, city.getCity());
			} else
				manager.onDownload(-1, 0, city.getCity());
		} catch (Exception e) {
			e.printStackTrace();
			manager.onDownload(-1, 0, city.getCity());
		}
	}
}
