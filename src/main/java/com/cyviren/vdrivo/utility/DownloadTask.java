/*
 * Downloads one AppDownload's APK on a background thread into a temporary file in the manager's
 * directory. It publishes percent progress and checks both cancel flags after each chunk. Back on
 * the UI thread, a null result means success, so the temp file is renamed to the .apk and
 * installation starts; otherwise the error text may be shown as a toast. The AppDownload is
 * removed from the manager's list however the download ends.
 */
package com.cyviren.vdrivo.utility;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.cyviren.utils.FileUtil;
import com.cyviren.utils.VLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class DownloadTask extends AsyncTask<String, Integer, String> {

	final AppDownload download;

	private Context context = null;
	private String apkName = "";
	private String tempName = "";
	/**
	 * Starts at -1 so the first published percentage is passed on.
	 */
	private int lastProgress = -1;

	@Override
	protected String doInBackground(String... sUrl) {
		return download(sUrl);
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
		updateProgress(progress);
	}

	public DownloadTask(AppDownload download, Context ctx, String packageName,
			String apkName) {
		super();
		this.download = download;
		context = ctx;
		this.apkName = apkName;
		// partial file, renamed to the .apk once the download completes
		this.tempName = this.apkName + "_@";
		this.lastProgress = -1;
	}

	protected String download(String... sUrl) {
		String errorInfo = null;
		HttpURLConnection connection = null;
		InputStream input = null;
		OutputStream output = null;

		try {
			URL url = new URL(sUrl[0]);
			connection = (HttpURLConnection) url.openConnection();
			connection.connect();
			// Any status other than 200 becomes an "HTTP <code>" error; for example, a 404 gives
			// "HTTP 404".
			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {

				// This is -1 when the server sends no length; no progress is then published, but
				// the file is still written.
				int fileLength = connection.getContentLength();

				input = connection.getInputStream();
				output = new FileOutputStream(
						FileUtil.GetSdcardFile(download.manager.directory + "/"
								+ tempName));

				byte data[] = new byte[4096];
				long total = 0;
				int count;
				while (true) {

					count = input.read(data);
					if (count == -1) {
						break;
					}
					// Checked after each read, so cancelling stops at the next chunk, deletes the
					// partial file and leaves errorInfo null.
					boolean cancelled = download.cancelled ? true : isCancelled();
					if (cancelled) {
						File f = FileUtil.GetSdcardFile(download.manager.directory
								+ "/" + tempName);
						if (f.exists()) {
							f.delete();
						}
						break;
					}

					total += count;
					if (fileLength > 0) {
						// Percent uses long arithmetic: 8192 bytes of 40960 gives 8192 * 100 /
						// 40960 = 20.
						publishProgress((int) (total * 100 / fileLength));
					}
					output.write(data, 0, count);
				}
				input.close();
				output.close();
			} else {
				errorInfo = "HTTP " + connection.getResponseCode();
			}
		} catch (Exception e) {
			errorInfo = e.toString();
			VLog.error("AppInstallHelper", Log.getStackTraceString(e));
		} finally {
			try {
				if (input != null) {
					input.close();
				}
			} catch (Exception e) {
			}
			try {
				if (output != null) {
					output.close();
				}
			} catch (Exception e) {
			}
			if (connection != null) {
				connection.disconnect();
			}

			// Runs on every exit path, so the same package can be requested again even after a
			// failure.
			download.manager.downloads.remove(download.self);
		}
		return errorInfo;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	protected void updateProgress(Integer... progress) {
		super.onProgressUpdate(progress);
		// Only changed percentages are forwarded, and none once the task is cancelled.
		if (lastProgress != progress[0]) {
			if (!download.task.isCancelled() && download.listener != null) {
				download.listener.onProgress(progress[0]);
			}
		}
		lastProgress = progress[0];
	}

	protected void handleResult(String error) {
		if (download.listener != null) {
			download.listener.onDownloadEnded();
		}
		if (error != null) {
			if (download.manager.showToasts)
				Toast.makeText(context, "Download error: " + error,
						Toast.LENGTH_LONG).show();
		} else {
			// The rename is what makes startDownload treat the package as already downloaded the
			// next time.
			FileUtil.GetSdcardFile(download.manager.directory + "/" + tempName)
					.renameTo(
							FileUtil.GetSdcardFile(download.manager.directory
									+ "/" + apkName + ".apk"));
			download.installApk();
		}
	}

}
