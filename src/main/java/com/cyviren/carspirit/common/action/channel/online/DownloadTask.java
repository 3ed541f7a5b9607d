/*
 * Downloads one OnlineSong over HTTP into a ".tmp" file that sits next to a randomly named cache
 * path, and renames the file to the cache path when the download succeeds. execute only starts
 * when the owning SongDownloader allows downloads. It marks the song and its channel with status
 * 2, notifies the song's listener and issues a GET. The response handler writes the body to disk
 * itself in getResponseData, stops when Wifi drops and checks the file size against
 * Content-Length. Success and failure both end in onFinisDownload. That method updates the content
 * provider row, the channel and the listener, removes the task from the downloader's map and, once
 * the map is empty, asks the downloader for the next song.
 */
package com.cyviren.carspirit.common.action.channel.online;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.cyviren.carspirit.common.action.channel.ChannelManager;
import com.cyviren.carspirit.common.player.OnlineSong;
import com.cyviren.utils.VLog;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.utility.NetworkMonitor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.Random;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpResponseException;

class DownloadTask {
	private static final String TAG = "SongDownloader";
	
	/**
	 * The song object is changed in place: its status, and its path on success, are what the
	 * channel, the listeners and the provider row get.
	 */
	OnlineSong mSong = null;
	String mTempFilePath = "";
	private String mCachedFilePath = "";
	
	private Context mContext = null;

	private AsyncHttpClient mAsyncHttpClient = null;
	
	/**
	 * Set when getResponseData has already reported a failure, so the later failure callback does
	 * not report it a second time; execute resets it.
	 */
	boolean mIsStop = false;
	
	final SongDownloader downloader;
	
	public long getChannelId(){
		return mSong.channelId;
	}
	
	/**
	 * Both paths are fixed for the task's lifetime, so when SongDownloader.internal_resume runs
	 * execute again, it writes to the same temp file.
	 */
	public DownloadTask(final SongDownloader outter, Context context, OnlineSong song){
		downloader = outter;
		mContext = context;
		mSong = song;
		mCachedFilePath = getCachedPath();
		mTempFilePath = mCachedFilePath + ".tmp";
	}
	
	/**
	 * When downloads are not allowed, execute only logs and leaves the task in
	 * downloader.mDownloadList, where internal_resume can run it again.
	 */
	public void execute(){
		if(!downloader.isDownloadAllowed()){
			VLog.debug(TAG, "Wifi is disconnected, puse current downloading");
		}else{
			// The client is created once and reused; cancel does nothing until this has run.
			initAsyncHttpClient();
			// downloading
			mSong.status = 2;

			downloader.mDownloadingChannel.updateDownloadStatus(2);
			downloader.mDownloadingChannel.updateSongStatus(mSong);

			if(downloader.mOnSongStatusChangedListenerList.containsKey(mSong.id)){
				downloader.mOnSongStatusChangedListenerList.get(mSong.id).onStatusChanged();
			}

			VLog.debug(TAG, "start download: "+mSong.title);
			mIsStop = false;
			try {
				URL url = new URL(mSong.downloadPath);
				// The multi-argument URI constructor quotes characters that are illegal in each
				// component, for example a space in the path becomes "%20". The client has URL
				// encoding turned off, so this string is sent as is.
				URI uri = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(), url.getPath(), url.getQuery(), url.getRef());
				mAsyncHttpClient.get(mContext, uri.toString(), new FileAsyncHttpResponseHandler(new File(mTempFilePath)) {

					@Override
					public void onProgress(int bytesWritten, int totalSize) {
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,Throwable throwable, File errorFile) 
					{
						VLog.debug("TEST", "song: "+mSong.title+" fail");
						if(!mIsStop)
							onFinisDownload(false);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,File file) {
						VLog.debug("TEST", "song: "+mSong.title+" success");
						onFinisDownload(true);
					}

					@Override
					public void onCancel() {
						VLog.debug("TEST", "song: "+mSong.title+" cancel");
						// Only the partial file is removed here; the pause and cancel paths in
						// SongDownloader set the song's status themselves.
						File file = new File(mTempFilePath);
						if(file.exists())
							file.delete();
					}

					@Override
					public void onRetry(int retryNo) {
						VLog.debug(TAG, mSong.title+" retry: "+retryNo);
					}

					@Override
					public void sendResponseMessage(HttpResponse response) throws IOException
					{
						if (! Thread.currentThread().isInterrupted())
						{
							if (response != null && ! Thread.currentThread().isInterrupted())
							{
								StatusLine status = response.getStatusLine();
								byte[] responseBody = getResponseData(response.getEntity());

								if(mIsStop)
								{
									// Status 0 with null headers; onFailure sees mIsStop and skips
									// onFinisDownload, because getResponseData already called it.
									sendFailureMessage(0, null, null, null);
								}
								else if (! Thread.currentThread().isInterrupted())
								{
									if(status.getStatusCode() >= 300)
									{
										sendFailureMessage(status.getStatusCode(), response.getAllHeaders(), responseBody, 
											new HttpResponseException(status.getStatusCode(), status.getReasonPhrase())); 
									}
									else
									{
										sendSuccessMessage(status.getStatusCode(),
												response.getAllHeaders(),
												responseBody);
									}

								}				
							}
						}
					}

					// Writes the body into the temp file and stops as soon as Wifi is lost
					@Override
					protected byte[] getResponseData(HttpEntity entity) throws IOException {
						byte[] responseBody = null;
						InputStream inputStream = null;
						FileOutputStream fileOutputStream = null;
						File file = null;
						boolean success = false;
						// If there is no entity or downloads are not allowed, success stays false
						// and the failure is reported below.
						if (entity != null&& downloader.isDownloadAllowed()) {    
							success = true;
							inputStream = entity.getContent();
							long totalSize = entity.getContentLength();
						
							file = getTargetFile();
							fileOutputStream = new FileOutputStream(file, append);
							if(inputStream != null){
								try {
									int l = 0;
									int currentSize = 0;
									
									// Unlike the isDownloadAllowed check above, streaming needs
									// Wifi itself, whatever the wifi-only preference says.
									success = ServiceLocator.getPrefs().isWifiConnected();
									if(success){
										byte[] tmp = new byte[4096];
										// Reads 4096-byte chunks until end of stream or thread
										// interrupt, and checks Wifi again before writing each
										// chunk.
										while ((l = inputStream.read(tmp)) != -1&& !Thread.currentThread().isInterrupted()) {
											if(ServiceLocator.getPrefs().isWifiConnected()){
												currentSize += l;
												fileOutputStream.write(tmp, 0, l);
												// totalSize is -1 when the server sends no length,
												// and that value is passed on as the progress total.
												sendProgressMessage(currentSize, (int)totalSize);
											}else{
												success = false;
												break;
											}

										}
									}
								} catch (Exception e) {  
									e.printStackTrace();
									// After an exception the length check below still decides the
									// result, unless Wifi is gone or there is no length to check.
									success = totalSize >= 0 && ServiceLocator.getPrefs().isWifiConnected();
								}finally{
									AsyncHttpClient.silentCloseInputStream(inputStream);
									fileOutputStream.flush();
									AsyncHttpClient.silentCloseOutputStream(fileOutputStream);
									// an incomplete file counts as a failed download
									file = new File(mTempFilePath);
									if(file.exists()){
										// Without a Content-Length, totalSize is -1 and the
										// length is not compared.
										if(totalSize >= 0 && file.length() != totalSize){
											success = false;
										}
									}
									
								}
								
							}               
						}
						// The failure is reported here at once; mIsStop makes sendResponseMessage
						// and onFailure skip their own report.
						if(!success){
							mIsStop = true;
							onFinisDownload(false);
						}
						// responseBody is never assigned, so this returns null; the body exists
						// only in the temp file.
						return responseBody;
					}

				});
			} catch (Exception e) {
				e.printStackTrace();
				// A malformed URL or URI lands here and is reported as a failed download straight
				// away.
				onFinisDownload(false);
			}
		}
	}
	
	private void initAsyncHttpClient(){
		if(mAsyncHttpClient == null){
			mAsyncHttpClient = new AsyncHttpClient();
			// URL encoding is off because the URI built in execute is already quoted; the timeout
			// is 30 s, with up to 3 retries 5 s apart.
			mAsyncHttpClient.setURLEncodingEnabled(false);
			mAsyncHttpClient.setTimeout(30000);
			mAsyncHttpClient.setMaxRetriesAndTimeout(3, 5000);
		}
	}
	
	/**
	 * On success with a temp file, the song becomes status 1 and "_data" is set. On failure, an
	 * existing temp file is deleted and the status becomes 3; with no temp file and a live network
	 * it becomes 4; otherwise the status is left as it was, for example 2 from execute. The status
	 * is then written to the row whose _id is the song id.
	 */
	final void onFinisDownload(boolean isSuccess){
		ContentValues values = new ContentValues();
		if(isSuccess){
			VLog.debug(TAG, "download "+mSong.title+" success.");
			File tempFile = new File(mTempFilePath);
			if(tempFile.exists()){
				tempFile.renameTo(new File(mCachedFilePath));
				mSong.path = mCachedFilePath;
				// completed
				mSong.status = 1;
				
				values.put("_data", mCachedFilePath);
			}
			
		}else{
			VLog.debug(TAG, "download "+mSong.title+" failed");
			File file = new File(mTempFilePath);
			if(file.exists()){
				file.delete();
				mSong.status = 3;
			}else if(NetworkMonitor.isNetworkConnected(mContext)){
				mSong.status = 4;
			}
		}
		values.put("status", mSong.status);
		String where = "_id=?";
		String[] args = new String[]{String.valueOf(mSong.id)};
		mContext.getContentResolver().update(ChannelManager.getInstance().getSecondaryUri(), values, where, args);
		
		// The channel may already have been cleared by internal_remove or internal_pauseAll while
		// the request was running.
		if(downloader.mDownloadingChannel != null){
			downloader.mDownloadingChannel.updateSongStatus(mSong);
		}
		
		if(downloader.mOnSongStatusChangedListenerList.containsKey(mSong.id)){
			downloader.mOnSongStatusChangedListenerList.get(mSong.id).onStatusChanged();
		}

		// Locks the same map SongDownloader locks. With one download slot, removing this task
		// empties the map, and downloadNextSong then posts the next song to the handler thread.
		synchronized(downloader.mDownloadList){
			downloader.mDownloadList.remove(mSong.id);
			if(downloader.mDownloadList.isEmpty()){
				downloader.downloadNextSong();
			}
		}
	}
	
	/**
	 * Cancels the requests started with this context and interrupts them; onCancel then deletes
	 * the temp file.
	 */
	public void cancel(){
		if(mAsyncHttpClient != null){
			VLog.debug(TAG, "cancel download: "+mSong.title);
			mAsyncHttpClient.cancelRequests(mContext, true);
		}
	}
	
	@SuppressLint("NewApi")
	private String getCachedPath(){
		String path = "";
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT){
			File[] s = mContext.getExternalFilesDirs("song");
			for(int i=s.length-1; i>=0; i--) {
				if(s[i] != null) {
					path = s[i].getAbsolutePath();
					break;
				}
			}
		}else {
			File dir = mContext.getExternalFilesDir("song");
			if(dir != null) {
				path = dir.getAbsolutePath();
			}
		}
		return path + "/" + String.valueOf(new Random().nextInt(100000)) + System.currentTimeMillis();
	}
	
}
