/*
 * Background thread that expands a short map link into its full form and, when coordinates are
 * found in it, posts the result to the main thread for SmsService. It makes up to five attempts
 * and stops the owning translate service when it is done.
 */
package com.cyviren.vdrivo.sms;

import android.os.Handler;
import android.util.Log;

import com.cyviren.utils.VLog;
import com.cyviren.vdrivo.location.LocationPoint;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class LocationLinkResolver extends Thread {
	final AMapLocationShareTranslateService service;
	final String resourceLocator;
	final String smstext;
	final String smsphone;
	final String smsbody;

	LocationLinkResolver(AMapLocationShareTranslateService s, String locator, String text, String phone, String body) {
		super();
		service = s;
		resourceLocator = locator;
		smstext = text;
		smsphone = phone;
		smsbody = body;
	}
	public void run() {
		boolean resolved = false;
		int tryTime = 0;
		// the short link redirects to the full link that carries the coordinates
		while(tryTime < 5) {
			HttpURLConnection conn = null;
			try {
				URL location = new URL(resourceLocator);
				conn = (HttpURLConnection) location.openConnection();
				// Redirects are not followed, so the Location header of the first response holds
				// the full link.
				conn.setInstanceFollowRedirects(false);
				String actualLocation = conn.getHeaderField("Location");
				// A missing header gives null here, which throws MalformedURLException and counts
				// as a failed attempt, so the loop tries again.
				URL url = new URL(actualLocation);
				String reallink = url.toString();
				// Once a full link has been read, the loop ends even if no coordinates match it,
				// so only network or link errors cause another try.
				resolved = true;
				LocationPoint locationPoint = service.
						resolveLocation(smstext, reallink);
				if(locationPoint != null) {
					// The result is posted to the main looper, so LocationResultPoster runs on the
					// main thread and not on this worker.
					Handler handler = new Handler(service.
							getMainLooper());
					Runnable r = new LocationResultPoster(this, locationPoint);
					handler.post(r);
				}
			} catch (MalformedURLException e) {
				VLog.error("AMapLocationShareTranslateService",
						Log.getStackTraceString(e));
			} catch (IOException e) {
				VLog.error("AMapLocationShareTranslateService",
						Log.getStackTraceString(e));
			} finally {
				if(conn != null) {
					conn.disconnect();
				}
			}
			if(resolved) {
				break;
			}
			tryTime++;
		}
		service.stopSelf();
	}
}
