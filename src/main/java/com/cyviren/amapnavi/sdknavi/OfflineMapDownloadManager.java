/*
 * Singleton that sorts the AMap SDK's offline map cities into single-city provinces, multi-city
 * provinces and a nationwide map, and runs a queue of city downloads. init scans the unpacked map
 * folder and the temp zips to mark cities downloaded (4) or queued (5), registers for Wi-Fi
 * broadcasts and starts the queue head. SDK reports enter onDownload, which starts a
 * DownloadStateUpdater thread that calls back into onCityFinished, onDownloadError or
 * downloadInBackground. downloadingCity, downloadQueue and downloadedCities are shared between
 * those threads and callers.
 */
package com.cyviren.amapnavi.sdknavi;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.amap.api.maps.offlinemap.OfflineMapManager.OfflineMapDownloadListener;
import com.amap.api.maps.offlinemap.OfflineMapProvince;
import com.cyviren.amapnavi.StringResourceIds;
import com.cyviren.utils.VLog;
import com.cyviren.vdrivo.ServiceLocator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class OfflineMapDownloadManager implements OfflineMapDownloadListener {
	/**
	 * Set by getInstance and cleared by destroy, so a getInstance after destroy builds a new
	 * manager and runs init again.
	 */
	private static OfflineMapDownloadManager instance = null;
	private List<DownloadObserver> observers = new LinkedList<DownloadObserver>();
	private OfflineMapManager mapManager = null;
	private ArrayList<OfflineMapProvince> provinces = null;
	private ArrayList<OfflineMapProvince> multiCityProvinces = new ArrayList<OfflineMapProvince>();
	private ArrayList<OfflineMapCity> directCities = new ArrayList<OfflineMapCity>();
	/**
	 * Lowercased names of the .aom files in the unpacked map folder, without the extension,
	 * compared with city pinyin by isLocalCity.
	 */
	private ArrayList<String> localCityPinyins = new ArrayList<String>();
	/**
	 * Lowercased names of the non-empty .zip.tmp files, without the extension, matched against
	 * adcodes by isTmpZipCity.
	 */
	private ArrayList<String> tmpCityAdcodes = new ArrayList<String>();

	private OfflineMapCity currentCity = null;
	private OfflineMapCity nationwideCity = null;

	/**
	 * City the SDK is reporting on: DownloadStateUpdater sets it; a finish, an error or Wi-Fi loss
	 * clears it; startNextDownload and startDownload check it.
	 */
	OfflineMapCity downloadingCity = null;
	/**
	 * The head is always the next city to start; a failed city is moved to the tail.
	 */
	private CopyOnWriteArrayList<OfflineMapCity> downloadQueue = new CopyOnWriteArrayList<OfflineMapCity>();
	CopyOnWriteArrayList<OfflineMapCity> downloadedCities = new CopyOnWriteArrayList<OfflineMapCity>();
	private Context context = null;

	private BroadcastReceiver wifiReceiver = new WifiStateReceiver(this);
	
	private OfflineMapDownloadManager(Context context) {
		this.context = context;
		init();
	}
	
	/**
	 * Duplicates are ignored, so an observer added twice is still notified once per change.
	 */
	public void addObserver(DownloadObserver observer) {
		if (observer == null)
			throw new NullPointerException("observer == null");
		synchronized (this) {
			if (!observers.contains(observer))
				observers.add(observer);
		}
	}

	public synchronized void removeObserver(DownloadObserver observer) {
		observers.remove(observer);
	}
	
	public static OfflineMapDownloadManager getInstance(Context context) {
		if (instance == null)
			instance = new OfflineMapDownloadManager(context);
		return instance;
	}

	public void destroy() {
		context.unregisterReceiver(wifiReceiver);
		instance = null;
	}

	public OfflineMapCity getCurrentCity() {
		return currentCity;
	}

	public OfflineMapCity getNationwideCity() {
		return nationwideCity;
	}
	
	public boolean isDirectCity(OfflineMapCity city) {
		return directCities.contains(city);
	}
	
	public ArrayList<OfflineMapCity> getDirectCities() {
		return directCities;
	}
	
	public ArrayList<OfflineMapProvince> getMultiCityProvinces() {
		return multiCityProvinces;
	}
	
	public List<OfflineMapCity> getDownloadedCities() {
		return downloadedCities;
	}
	
	public List<OfflineMapCity> getQueuedCities() {
		return downloadQueue;
	}

	/**
	 * Returns null for direct cities and the nationwide map, which belong to no multi-city
	 * province.
	 */
	public String getProvinceName(OfflineMapCity city) {
		for (OfflineMapProvince prov : multiCityProvinces) {
			if (prov.getCityList().contains(city))
				return prov.getProvinceName();
		}
		return null;
	}
	
	/**
	 * Succeeds only when metadata from an earlier unzip lists the map files; without it nothing is
	 * removed and false is returned. The zip and metadata files are left for CityFileCleaner to
	 * delete.
	 */
	public boolean deleteCity(OfflineMapCity city) {
		if (deleteCityMapFiles(city)) {
			mapManager.remove(city.getCity());
			city.setState(0);
			synchronized (downloadedCities) {
				if (downloadedCities.contains(city))
					downloadedCities.remove(city);
			}
			VLog.warn("DowloadManager", "Removed offline map:" + city.getCity());
			notifyObservers(city, 0);
			new Handler(context.getMainLooper()).postDelayed(new CityFileCleaner(this, city), 200);
			return true;
		}
		return false;
	}

	/**
	 * Matches by substring, direct cities before provinces, so a name that contains a direct
	 * city's name picks that city even if a province city also matches. An unmatched name keeps
	 * the old current city.
	 */
	public void updateCurrentCity(String cityName) {
		if (currentCity != null && cityName.contains(currentCity.getCity()))
			return;
		boolean found = false;
		for (OfflineMapCity city : directCities) {
			if (cityName.contains(city.getCity())) {
				currentCity = city;
				found = true;
				break;
			}
		}
		if (!found) {
			for (OfflineMapProvince prov : multiCityProvinces) {
				for (OfflineMapCity city : prov.getCityList()) {
					if (cityName.contains(city.getCity())) {
						currentCity = city;
						found = true;
						break;
					}
				}
				if (found)
					break;
			}
		}
	}

	/**
	 * Joins the non-empty lines of the .zip.tmp.dt file that writeCityMetadata wrote and returns
	 * its "file" object; a missing or unreadable file gives null.
	 */
	private JSONObject readCityMetadata(OfflineMapCity city) {
		final File metaFile = new File(getVmapDirectory(), city.getAdcode() + ".zip.tmp.dt");
		if (!metaFile.exists())
			return null;

		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(metaFile)));
			String buf, text = "";
			while ((buf = reader.readLine()) != null) {
				if (buf.length() > 0)
					text += buf;
			}
			return new JSONObject(text).getJSONObject("file");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	final void deleteCityFiles(OfflineMapCity city) {
		String zipPath = getVmapDirectory() + "/" + city.getAdcode() + ".zip";
		File file = new File(zipPath);
		if (file.exists())
			file.delete();
		file = new File(zipPath + ".tmp");
		if (file.exists())
			file.delete();
		file = new File(zipPath + ".tmp.dt");
		if (file.exists())
			file.delete();
	}

	/**
	 * Deletes each name in the semicolon-separated vMapFileNames list from the unpacked map
	 * folder; returns true once the list is read, even if some files were already gone.
	 */
	private boolean deleteCityMapFiles(OfflineMapCity city) {
		boolean deleted = false;		
		JSONObject metadata = readCityMetadata(city);
		if (metadata != null) {
			try {
				String mapFileNames = metadata.getString("vMapFileNames");
				String arr[] = mapFileNames.split(";");
				for (String name : arr) {
					File file = new File(getMiniMapDirectory(), name);
					if (file.exists())
						file.delete();
				}
				deleted = true;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return deleted;
	}
	
	private void scanLocalMaps() {
		File dir = new File(getMiniMapDirectory());
		if (!dir.exists())
			dir.mkdirs();
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {	
				String name = file.getName();
				if (name.endsWith(".aom")) {
					name = name.replace(".aom", "");
					name = name.toLowerCase();
					localCityPinyins.add(name);
				}
			}
		}
	}
	
	private void scanTmpZipFiles() {
		File dir = new File(getVmapDirectory());
		if (!dir.exists())
			dir.mkdirs();
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				// Empty temp files are skipped, so a download that wrote no bytes is not queued
				// again at startup.
				if (!file.getName().endsWith(".zip.tmp") || file.length() <= 0)
					continue;
				String name = file.getName();
				name = name.replace(".zip.tmp", "");
				name = name.toLowerCase();
				tmpCityAdcodes.add(name);
			}
		}
	}
	
	private boolean isLocalCity(OfflineMapCity city) {
		for (String pinyin : localCityPinyins) {
			if (pinyin.compareToIgnoreCase(city.getPinyin()) == 0)
				return true;
			if (pinyin.equalsIgnoreCase("China_largescale") && city == nationwideCity)
				return true;
		}
		return false;
	}
	
	private boolean isTmpZipCity(OfflineMapCity city) {
		for (String adcode : tmpCityAdcodes) {
			if (adcode.equals(city.getAdcode()))
				return true;
		}
		return false;
	}
	
	private void init() {
		String curCityName = ServiceLocator.getActionHandler().getCity();
		mapManager = new OfflineMapManager(context, this);
		provinces = mapManager.getOfflineMapProvinceList();
		scanLocalMaps();
		scanTmpZipFiles();
		
		// Provinces with exactly one city give direct cities, except the overview province whose
		// name contains the resource string, which gives the nationwide map; larger provinces are
		// kept whole.
		for (int i = 0; i < provinces.size(); i++) {
			OfflineMapProvince prov = provinces.get(i);
			ArrayList<OfflineMapCity> cityList = prov.getCityList();
			if (cityList.size() == 1) {
				OfflineMapCity city = prov.getCityList().get(0);
				if (prov.getProvinceName().contains(context.getString(StringResourceIds.offline_map_ui_quanguogaiyaotu)))
					nationwideCity = city;
				else
					directCities.add(city);
			} else {
				multiCityProvinces.add(prov);
			}
			
			for (OfflineMapCity city : cityList) {
				// Substring match, so the last city whose name contains curCityName wins.
				if (city.getCity().contains(curCityName))
					currentCity = city;
				// A city with unpacked maps is marked downloaded (4); otherwise a city with a
				// partial temp zip is queued as waiting (5) for startNextDownload.
				if (isLocalCity(city)) {
					city.setState(4);
					downloadedCities.add(city);
				} else if (isTmpZipCity(city)) {
					city.setState(5);
					downloadQueue.add(city);
				}
			}
		}		
		
		// Register WIFI state changed event listener
		context.registerReceiver(wifiReceiver, new IntentFilter("com.cyviren.wifi.state_change"));
		// Try to start download jobs if WIFI is connected
		startNextDownload();
	}

	/**
	 * Root amap folder on external storage, created if absent; both map folders are built beneath
	 * it.
	 */
	private File getAmapDirectory() {
		File sdDir = Environment.getExternalStorageDirectory();
		if (sdDir == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(StringResourceIds.offline_map_no_sdcard);
			builder.setPositiveButton(StringResourceIds.ok, new DialogDismissListener(this));
			builder.show();
		}
		File amapDir = new File(sdDir, "amap");
		if (!amapDir.exists())
			amapDir.mkdir();
		return amapDir;
	}

	/**
	 * When storage is mounted, returns <external>/amap/mini_mapv3/vmap; only mini_mapv3 is created
	 * here, and the vmap folder is made by the mkdirs in scanLocalMaps.
	 */
	private String getMiniMapDirectory() {
		String directory = null;
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			File dir = getAmapDirectory();
			if (dir == null)
				return null;
			File miniMapDir = new File(dir, "mini_mapv3");
			if (!miniMapDir.exists())
				miniMapDir.mkdir();
			directory = miniMapDir.toString() + "/vmap";
		} else {
			directory = "";
		}
		return directory;
	}
	
	/**
	 * Folder for zips, temp zips and metadata files, <external>/amap/VMAP2, created if absent when
	 * storage is mounted.
	 */
	final String getVmapDirectory() {
		String directory = null;
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			File dir = getAmapDirectory();
			if (dir == null)
				return null;
			File vmapDir = new File(dir, "VMAP2");
			if (!vmapDir.exists())
				vmapDir.mkdir();
			directory = vmapDir.toString();
		} else {
			directory = "";
		}
		return directory;
	}
	
	/**
	 * Holds the queue lock so the check and the add happen together.
	 */
	private void addToDownloadQueue(OfflineMapCity city) {
		synchronized (downloadQueue) {
			if (!downloadQueue.contains(city))
				downloadQueue.add(city);
		}
	}

	/**
	 * Matches by name suffix and returns the first queued city whose name ends with cityName.
	 */
	OfflineMapCity findQueuedCity(String cityName) {
		OfflineMapCity city = null;
		synchronized (downloadQueue) {
			for (OfflineMapCity queuedCity : downloadQueue) {
				if (queuedCity.getCity().endsWith(cityName)) {
					city = queuedCity;
					break;
				}
			}
		}
		return city;
	}

	/**
	 * Called by DownloadStateUpdater on state 4. It drops the city from the queue and starts the
	 * new head at once, without the idle check in startNextDownload.
	 */
	final void onCityFinished(OfflineMapCity city) {
		synchronized (this) {
			downloadingCity = null;
		}
		synchronized (downloadQueue) {
			downloadQueue.remove(city);
			if (downloadQueue.size() > 0) {
				city = downloadQueue.get(0);
				if (city != null)
					startDownloadCity(city);
			}
		}
	}

	/**
	 * Starts the queue head only when nothing is downloading; init calls it, and so does a Wi-Fi
	 * connect.
	 */
	final void startNextDownload() {
		synchronized (this) {
			if (downloadingCity == null && downloadQueue.size() > 0) {
				OfflineMapCity city = downloadQueue.get(0);
				if (city != null)
					startDownloadCity(city);
			}
		}
	}

	/**
	 * With no Wi-Fi and the Wi-Fi-only setting on (default true), the city is marked waiting (5)
	 * and not started. Otherwise the SDK downloads it by name and reports through onDownload; an
	 * AMapException is only logged.
	 */
	private void startDownloadCity(OfflineMapCity city) {
		// Off Wi-Fi only when the Wi-Fi-only setting is off (the screen asks the user first).
		if (!ServiceLocator.getPrefs().isWifiConnected() && PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean("pref_wifi_donwload_only", true)) {
			VLog.warn("DownloadManager", "no WIFI network");
			city.setState(5);
			return;
		}

		try {
			mapManager.downloadByCityName(city.getCity());
		} catch (AMapException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Does nothing for the city already downloading. Otherwise it queues the city, marks it 2,
	 * tells observers 0 percent and asks the SDK to start it, even while another city is in
	 * progress.
	 */
	public void startDownload(OfflineMapCity city) {
		synchronized (this) {
			if (downloadingCity == city)
				return;
		}
		addToDownloadQueue(city);
		city.setState(2);
		notifyObservers(city, 0);
		startDownloadCity(city);
	}

	public void pauseDownload(OfflineMapCity city) {
		mapManager.pause();
	}

	public void resumeDownload(OfflineMapCity city) {
		mapManager.restart();
	}
	
	/**
	 * Deletes a finished .zip but keeps any .zip.tmp, so a later CityDownloadTask resumes from
	 * those bytes.
	 */
	public void retryDownload(OfflineMapCity city) {
		File file = new File(getVmapDirectory(), city.getAdcode() + ".zip");
		if (file.exists())
			file.delete();
		startDownload(city);
	}
	
	/**
	 * Calls the observers in the order they were added, on the caller's thread; for SDK reports
	 * that is a DownloadStateUpdater thread.
	 */
	void notifyObservers(OfflineMapCity city, int percent) {
		ListIterator<DownloadObserver> observerIterator = observers.listIterator();
		while (observerIterator.hasNext()) {
			DownloadObserver observer = observerIterator.next();
			observer.onCityStateChanged(city, percent);
		}
	}

	/**
	 * Stops the SDK download and marks every queued city waiting (5); the cities stay queued, so
	 * startNextDownload can take up the head when Wi-Fi comes back.
	 */
	final void onWifiDisconnected() {
		mapManager.stop();	
		synchronized (this) {
			downloadingCity = null;				
		}
		synchronized (downloadQueue) {
			for (OfflineMapCity city : downloadQueue)
				city.setState(5);
		}
	}

	/**
	 * Moves the failed city to the tail and starts the next head. When the failed city was the
	 * only one queued, RetryDownloadTask retries it alone one second later.
	 */
	final void onDownloadError(OfflineMapCity city) {
		synchronized (this) {
			downloadingCity = null;				
		}
		synchronized (downloadQueue) {
			downloadQueue.remove(city);
			if (downloadQueue.size() > 0) {
				downloadingCity = downloadQueue.get(0);
				startDownloadCity(downloadingCity);
			}
			// Retry downloading last failed city after 1 second
			downloadQueue.add(city);
			if (downloadingCity == null)
				new Handler(context.getMainLooper()).postDelayed(new RetryDownloadTask(this, city), 1000);
		}
	}

	/**
	 * Its results come back in through onDownload.
	 */
	final void downloadInBackground(OfflineMapCity city) {
		new Thread(new CityDownloadTask(this, city)).start();
	}

	/**
	 * Extracts each entry of the city's .zip.tmp into the unpacked map folder, rejecting any entry
	 * that resolves outside it, then records the extracted file names. Any exception returns
	 * false, which CityDownloadTask reports as -1.
	 */
	final boolean unzipCity(OfflineMapCity city) {
		// Unzip the downloaded temp zip file
		try {
			FileInputStream fis = new FileInputStream(getVmapDirectory() + "/" + city.getAdcode() + ".zip.tmp");
			ZipInputStream zis = new ZipInputStream(fis);
			ZipEntry ze = null;
			String mapFileNames = "";
			while ((ze = zis.getNextEntry()) != null) {
				if (!isWithinDirectory(getMiniMapDirectory(), ze.getName()))
					throw new IOException("Zip entry outside of map directory: " + ze.getName());
				if (!ze.isDirectory()) {
					// Names are joined with a trailing semicolon that is cut before writing, e.g.
					// a.dat and b.dat give "a.dat;b.dat". A zip with no file entries makes the cut
					// throw, so the unzip returns false.
					mapFileNames += ze.getName() + ";";
					String path = getMiniMapDirectory() + "/" + ze.getName();
					FileOutputStream fout = new FileOutputStream(path);

					byte[] buf = new byte[8192];
					int read;
					while ((read = zis.read(buf)) != -1)
						fout.write(buf, 0, read);
					fout.close();
				} else {
					String path = getMiniMapDirectory() + "/" + ze.getName();
					File file = new File(path);
					if (!file.exists())
						file.mkdirs();
				}
				zis.closeEntry();
			}
			zis.close();
			// The metadata file lists the unzipped map files so that
			// they can be deleted later
			writeCityMetadata(city, mapFileNames.substring(0, mapFileNames.length() - 1));
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Canonical paths resolve .. segments and links before the prefix test, e.g. base /sd/vmap and
	 * entry ../x resolve to /sd/x, which is rejected. The separator added to the prefix stops a
	 * sibling such as /sd/vmap2 from matching.
	 */
	private static boolean isWithinDirectory(String directory, String entryName) throws IOException {
		File base = new File(directory != null && directory.length() > 0 ? directory : File.separator).getCanonicalFile();
		String basePath = base.getPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		String target = new File(base, entryName).getCanonicalPath();
		return target.startsWith(prefix);
	}

	/**
	 * Writes {"file": {...}}, the shape readCityMetadata expects; vMapFileNames is the list that
	 * deleteCityMapFiles later removes.
	 */
	private void writeCityMetadata(OfflineMapCity city, String mapFileNames) {
		JSONObject meta = new JSONObject();
		try {
			meta.put("localPath", getMiniMapDirectory() + "/");
			meta.put("ILocalLength", city.getSize());
			meta.put("code", city.getAdcode());
			meta.put("vMapFileNames", mapFileNames);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		JSONObject metadata = new JSONObject();
		try {
			metadata.put("file", meta);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		final File metaFile = new File(getVmapDirectory(), city.getAdcode() + ".zip.tmp.dt");
		try {
			OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(metaFile));
			writer.write(metadata.toString());
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Called by the SDK and by CityDownloadTask; each report starts its own DownloadStateUpdater
	 * thread, and this method returns at once.
	 */
	@Override
	public void onDownload(int status, int completecode, String name) {
		VLog.warn("DowloadManager", "downloading:" + name + " state:" + status + " progress:" + completecode);

		Thread thread = new Thread(new DownloadStateUpdater(this, name, status, completecode));
		thread.start();
	}

	@Override
	public void onCheckUpdate(boolean result, String version) {
		VLog.debug("DowloadManager", "onCheckUpdate:");
	}

	@Override
	public void onRemove(boolean result, String version, String process) {
		VLog.debug("DowloadManager", "onRemove:" + version);
	}
}
