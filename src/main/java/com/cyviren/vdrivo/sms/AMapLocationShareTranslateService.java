/*
 * Expands a short map link in a received message into a LocationPoint. onStartCommand reads the
 * sender and message extras and, when the link is found, starts a LocationLinkResolver thread with
 * the short link, the text before it and the original sender and message. That thread follows the
 * redirect, hands the full link back to resolveLocation and stops this service.
 */
package com.cyviren.vdrivo.sms;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.cyviren.vdrivo.location.LocationPoint;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AMapLocationShareTranslateService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if(intent == null) {
			return START_STICKY;
		}
		String sender = intent.getStringExtra("sender");
		String message = intent.getStringExtra("message");
		startLocationLookup(sender, message);
		return START_STICKY;
	}

	private void startLocationLookup(String sender, String message) {
		// The pattern needs a space after the link code, so a link at the very end of the message,
		// with nothing after it, is not matched and no lookup starts.
		String smsLinkContent = "http://amap.com/(\\w+) ";
		Pattern p = Pattern.compile(smsLinkContent);
		Matcher m = p.matcher(message);
		if(m.find()) {
			String resourceLocator = "http://amap.com/" + m.group(1);
			String smstext = message.substring(0, message.
					indexOf("http://amap.com/"));
			(new LocationLinkResolver(this, resourceLocator, smstext, sender, message)).start();
		}
	}

	/**
	 * Tries four link shapes in order and stops at the first match: q= with encoded %2C
	 * separators, p= with encoded separators, then both shapes with literal commas; the result is
	 * null if none matches.
	 */
	final LocationPoint resolveLocation(String smstext, String reallink) {
		LocationPoint location = matchCoordinates(smstext, reallink, "http://.*amap.com/\\?q=([0-9]+\\.[0-9]+)%2C([0-9]+\\.[0-9]+)%2C");
		if(location == null) {
			location = matchCoordinates(smstext, reallink, "http://.*amap.com/\\?p=.+%2C([0-9]+\\.[0-9]+)%2C([0-9]+\\.[0-9]+)%2C");
		}
		if(location == null) {
			location = matchCoordinates(smstext, reallink, "http://.*amap.com/\\?q=([0-9]+\\.[0-9]+),([0-9]+\\.[0-9]+),");
		}
		if(location == null) {
			location = matchCoordinates(smstext, reallink, "http://.*amap.com/\\?p=.+,([0-9]+\\.[0-9]+),([0-9]+\\.[0-9]+),");
		}
		return location;
	}

	private LocationPoint matchCoordinates(String smstext, String reallink,
			String regex) {
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(reallink);
		if(m.find()) {
			// Both groups hold only digits with one dot, so Double.valueOf cannot fail here.
			LocationPoint location = new LocationPoint(smstext, 
					Double.valueOf(m.group(1)), 
					Double.valueOf(m.group(2)));
			return location;
		}
		return null;
	}
}
