// Stand-in for the map SDK: the offline map manager. Provinces and cities come from the classpath
// file /amap/offlinemap.json. Downloads run one city at a time on a worker thread, as the SDK keeps
// its files: <external storage>/amap/VMAP2/<adcode>.zip.tmp while loading (a later start resumes
// it), then unzipped into amap/mini_mapv3/vmap, with a record <adcode>.zip.tmp.dt listing the map
// files. The download itself is simulated locally: the city's archive (one <pinyin>.aom of getSize()
// bytes) is generated and written in steps. Progress and states go to the listener on the main
// thread with the SDK's codes: -1 error, 0 loading, 1 unzip, 2 waiting, 3 paused, 4 done, 5 stopped.
package com.amap.api.maps.offlinemap;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapException;
import com.amap.api.standin.Places;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class OfflineMapManager {
	public interface OfflineMapDownloadListener {
		void onDownload(int status, int completeCode, String name);

		void onCheckUpdate(boolean hasNew, String name);

		void onRemove(boolean success, String name, String describe);
	}

	private static final int ERROR = -1;
	private static final int LOADING = 0;
	private static final int UNZIP = 1;
	private static final int WAITING = 2;
	private static final int PAUSE = 3;
	private static final int SUCCESS = 4;
	private static final int STOP = 5;
	/** Halt code of a download whose city is being removed. */
	private static final int REMOVED = 100;

	/**
	 * Each city takes about STEPS × STEP_DELAY_MS, some two seconds, however large getSize() is:
	 * step is archive.length / 20 + 1, so a fresh download sleeps 20 times. A real network
	 * download's time grows with the file and the connection instead.
	 */
	private static final int STEPS = 20;
	private static final long STEP_DELAY_MS = 100;

	private final OfflineMapDownloadListener listener;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final ArrayList<OfflineMapProvince> provinces = new ArrayList<OfflineMapProvince>();
	private final LinkedList<OfflineMapCity> queue = new LinkedList<OfflineMapCity>();
	private OfflineMapCity current;
	private Thread worker;
	private volatile int halt;

	public OfflineMapManager(Context context, OfflineMapDownloadListener listener) {
		this.listener = listener;
		try {
			JSONObject data = new JSONObject(Places.read("/amap/offlinemap.json"));
			String url = data.getString("url");
			JSONArray array = data.getJSONArray("provinces");
			for (int i = 0; i < array.length(); i++) {
				JSONObject json = array.getJSONObject(i);
				OfflineMapProvince province = new OfflineMapProvince();
				province.setProvinceName(json.getString("province"));
				JSONArray cities = json.getJSONArray("cities");
				for (int j = 0; j < cities.length(); j++) {
					JSONObject c = cities.getJSONObject(j);
					province.getCityList().add(new OfflineMapCity(c.getString("city"), c.getString("code"),
							c.getString("adcode"), c.getString("pinyin"),
							url.replace("{adcode}", c.getString("adcode")), c.getLong("size")));
				}
				provinces.add(province);
			}
		} catch (Exception e) {
			// Unlike the SDK, construction here depends on the classpath list: if the file is
			// missing or malformed, or any province or city lacks a field, the constructor throws
			// IllegalStateException and no manager exists.
			throw new IllegalStateException("stand-in offline map list /amap/offlinemap.json", e);
		}
	}

	public ArrayList<OfflineMapProvince> getOfflineMapProvinceList() {
		return provinces;
	}

	public void downloadByCityName(String name) throws AMapException {
		OfflineMapCity city = find(name);
		if (city == null) {
			throw new AMapException("no offline map for city " + name);
		}
		synchronized (this) {
			if (!queue.contains(city)) {
				queue.add(city);
			}
			if (worker == null) {
				startWorker();
			} else if (city != current) {
				report(WAITING, 0, city);
			}
		}
	}

	/** Pauses the running download; restart() goes on with it. */
	public synchronized void pause() {
		if (worker != null) {
			halt = PAUSE;
		}
	}

	public synchronized void restart() {
		if (worker == null && !queue.isEmpty()) {
			startWorker();
		}
	}

	/** Stops the running download and drops the waiting ones. */
	public synchronized void stop() {
		if (worker != null) {
			halt = STOP;
		}
		queue.clear();
	}

	public void remove(final String name) {
		final OfflineMapCity city = find(name);
		synchronized (this) {
			queue.remove(city);
			if (city != null && city == current) {
				halt = REMOVED;
			}
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				synchronized (OfflineMapManager.this) {
					while (city != null && city == current) {
						try {
							OfflineMapManager.this.wait();
						} catch (InterruptedException e) {
							return;
						}
					}
				}
				final boolean removed = city != null && deleteFiles(city);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						listener.onRemove(removed, name, removed ? "" : "no offline map for " + name);
					}
				});
			}
		}).start();
	}

	static File vmapDirectory() {
		File dir = new File(Environment.getExternalStorageDirectory(), "amap/VMAP2");
		dir.mkdirs();
		return dir;
	}

	private static File miniMapDirectory() {
		File dir = new File(Environment.getExternalStorageDirectory(), "amap/mini_mapv3/vmap");
		dir.mkdirs();
		return dir;
	}

	private OfflineMapCity find(String name) {
		for (OfflineMapProvince province : provinces) {
			for (OfflineMapCity city : province.getCityList()) {
				if (city.getCity().equals(name)) {
					return city;
				}
			}
		}
		return null;
	}

	private void startWorker() {
		halt = 0;
		worker = new Thread(new Runnable() {
			@Override
			public void run() {
				work();
			}
		}, "offline-map-download");
		worker.start();
	}

	private void work() {
		while (true) {
			OfflineMapCity city;
			synchronized (this) {
				if (queue.isEmpty()) {
					worker = null;
					return;
				}
				city = queue.getFirst();
				current = city;
			}
			int result = download(city);
			synchronized (this) {
				current = null;
				notifyAll();
				if (result == SUCCESS || result == ERROR) {
					queue.remove(city);
				}
				if (halt == PAUSE || halt == STOP) {
					worker = null;
					return;
				}
				halt = 0;
			}
		}
	}

	/** Loads, unzips and records one city; returns SUCCESS, ERROR or the halt code. */
	private int download(OfflineMapCity city) {
		File tmp = new File(vmapDirectory(), city.getAdcode() + ".zip.tmp");
		int percent = 0;
		try {
			byte[] archive = archive(city);
			int done = (int) Math.min(tmp.length(), archive.length);
			int step = archive.length / STEPS + 1;
			FileOutputStream out = new FileOutputStream(tmp, true);
			try {
				while (true) {
					percent = (int) (done * 100L / archive.length);
					if (halt != 0) {
						if (halt != REMOVED) {
							report(halt, percent, city);
						}
						return halt;
					}
					report(LOADING, percent, city);
					if (done >= archive.length) {
						break;
					}
					Thread.sleep(STEP_DELAY_MS);
					int length = Math.min(step, archive.length - done);
					out.write(archive, done, length);
					done += length;
				}
			} finally {
				out.close();
			}
			report(UNZIP, 100, city);
			unzip(tmp, city, archive.length);
			tmp.delete();
			report(SUCCESS, 100, city);
			return SUCCESS;
		} catch (IOException e) {
			report(ERROR, percent, city);
			return ERROR;
		} catch (JSONException e) {
			report(ERROR, percent, city);
			return ERROR;
		} catch (InterruptedException e) {
			report(ERROR, percent, city);
			return ERROR;
		}
	}

	/** The simulated download: a zip holding <pinyin>.aom with getSize() bytes that depend on the city. */
	private static byte[] archive(OfflineMapCity city) throws IOException {
		byte[] content = new byte[(int) city.getSize()];
		new Random(city.getAdcode().hashCode()).nextBytes(content);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		zip.putNextEntry(new ZipEntry(city.getPinyin() + ".aom"));
		zip.write(content);
		zip.closeEntry();
		zip.close();
		return bytes.toByteArray();
	}

	private static void unzip(File file, OfflineMapCity city, long length) throws IOException, JSONException {
		File dir = miniMapDirectory();
		StringBuilder names = new StringBuilder();
		ZipInputStream zip = new ZipInputStream(new FileInputStream(file));
		try {
			ZipEntry entry;
			byte[] buffer = new byte[8192];
			while ((entry = zip.getNextEntry()) != null) {
				FileOutputStream out = new FileOutputStream(new File(dir, entry.getName()));
				int read;
				while ((read = zip.read(buffer)) != -1) {
					out.write(buffer, 0, read);
				}
				out.close();
				names.append(names.length() > 0 ? ";" : "").append(entry.getName());
			}
		} finally {
			zip.close();
		}
		JSONObject record = new JSONObject();
		record.put("localPath", dir.getPath() + "/");
		record.put("ILocalLength", length);
		record.put("code", city.getAdcode());
		record.put("vMapFileNames", names.toString());
		OutputStreamWriter writer = new OutputStreamWriter(
				new FileOutputStream(new File(vmapDirectory(), city.getAdcode() + ".zip.tmp.dt")), "UTF-8");
		writer.write(new JSONObject().put("file", record).toString());
		writer.close();
	}

	/** Deletes the city's map files (as its record lists them), its partial download and record. */
	private static boolean deleteFiles(OfflineMapCity city) {
		File record = new File(vmapDirectory(), city.getAdcode() + ".zip.tmp.dt");
		String names = city.getPinyin() + ".aom";
		try {
			if (record.exists()) {
				names = new JSONObject(Places.read(new FileInputStream(record))).getJSONObject("file").getString("vMapFileNames");
			}
		} catch (Exception e) {
			return false;
		}
		boolean deleted = true;
		for (String name : names.split(";")) {
			File file = new File(miniMapDirectory(), name);
			deleted &= !file.exists() || file.delete();
		}
		File tmp = new File(vmapDirectory(), city.getAdcode() + ".zip.tmp");
		deleted &= !tmp.exists() || tmp.delete();
		return deleted & (!record.exists() || record.delete());
	}

	private void report(final int status, final int percent, final OfflineMapCity city) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				listener.onDownload(status, percent, city.getCity());
			}
		});
	}
}
