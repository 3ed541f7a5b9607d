/*
 * Relays incoming message notifications. Accessibility events from allowed apps are split into
 * sender and text and rebroadcast inside this app as a notification intent. Relaying happens only
 * while the action is active and the stored reader setting is on. Per-app filters come from stored
 * settings and can be changed and saved. isAccessibilityEnabled reports whether this app is among
 * the system's enabled accessibility services.
 */
package com.cyviren.vdrivo.smsreader;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;

import com.cyviren.core.voicecore.ContactsProvider;
import com.cyviren.utils.VLog;
import com.cyviren.vdrivo.DrawableResources;
import com.cyviren.vdrivo.ResourceIds;
import com.cyviren.vdrivo.action.AbstractAction;
import com.cyviren.vdrivo.action.InitCompleteListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SmsReaderAction extends AbstractAction
{

	protected Map<String, Boolean> notificationFilters = null;
	protected ContactsProvider tts = null;
	protected boolean notificationReaderEnabled = false;
	protected boolean active = false;

	public SmsReaderAction(Context context, Class<?> mainActivity, ContactsProvider tts)
	{
		super(context, mainActivity);
		this.tts = tts;
		this.mId = 1000018;
		this.mIcon = DrawableResources.icon_sms_reader;
		this.mName = mContext.getString(ResourceIds.action_sms_reader_name);
		this.mTtsResourceId = ResourceIds.tts_action_sms_reader;
		this.mIsUserActionCandidate = false;		
	    notificationFilters = new HashMap<String, Boolean>();
	}
	
	@Override
	protected void internal_init(InitCompleteListener completeListener)
	{
		// Settings are loaded after the superclass step, so the filters stay empty and the reader
		// stays off until the action is first initialized.
		super.internal_init(completeListener);
		load();
	}
	
	public void setFilter(String packageName, boolean enabled)
	{
		// Changes the filter in memory only; saveFilter also persists it.
		notificationFilters.put(packageName, enabled);
	}
	
	public void saveFilter(String packageName, boolean enabled)
	{
		notificationFilters.put(packageName, enabled);
		save();
	}
	
	public boolean isFilterEnabled(String packageName)
	{
		// Packages with no entry count as disabled.
		if (notificationFilters.containsKey(packageName))
			return notificationFilters.get(packageName);
		return false;
	}
	
	public void setActive(boolean enabled)
	{
		active = enabled;
	}
	
	public void onAccessibilityEvent(AccessibilityEvent event)
	{
		// Both the runtime switch from setActive and the stored reader setting must be on.
		if (!active || !notificationReaderEnabled)
		    return;
		// Only packages explicitly mapped to true pass; a missing or false entry drops the event.
		if ((notificationFilters != null) && (notificationFilters.get(event.getPackageName()) != null) &&
		    notificationFilters.get(event.getPackageName()))
		{
			String text = "";
			// Joins all of the event's text pieces with no separator.
			for (CharSequence chars : event.getText())
				text += chars;
			VLog.debug("TEST", text);
			int type = getNotificationType(event.getPackageName().toString());			
			// Splits at the first colon: "Team: see you: soon" gives sender "Team" and message
			// "see you: soon". Text without a colon is dropped.
			int index = text.indexOf(":");
			if (index != -1)
			{
				String sender = text.substring(0, index);
				String message = text.substring(index + 1, text.length()).trim();
				if (isVoiceMessage(message))
					tts.startTTS(tts.getTtsResource().getTtsText(ResourceIds.tts_received_voice_message, sender), null);
				else
				{
					// Since isVoiceMessage never matches, this broadcast is the path taken;
					// setPackage limits delivery to components of this app.
					Intent intent = new Intent();
					intent.setAction("com.cyviren.sms.action_notification_received");
					intent.setPackage(mContext.getPackageName());
					intent.putExtra("sender", sender);
					intent.putExtra("message", message);
					intent.putExtra("type", type);
					mContext.sendBroadcast(intent);
				}
			}
		}
	}	
	
	public boolean isAccessibilityEnabled()
	{
		// The setting holds a colon-separated list of flattened component names; a null value is
		// treated as no services at all.
		String prefString = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
		if (prefString == null)
			prefString = "";
		TextUtils.SimpleStringSplitter colonSplitter = new TextUtils.SimpleStringSplitter(':');
		colonSplitter.setString(prefString);
		while (colonSplitter.hasNext())
		{
			ComponentName cn = ComponentName.unflattenFromString(colonSplitter.next());
			// The match is on package only, so any accessibility service of this app counts.
			if ((cn != null) && cn.getPackageName().equals(mContext.getPackageName()))
				return true;
		}
		return false;
	}
	
	@Override
	public void run()
	{
		openMainActivity();
	}
	
	@Override
	public void openMainActivity()
	{
		// Running the action and opening the main activity both come down to init with no
		// completion listener.
		init(null);
	}
		
	// Voice messages are not detected; always false
	private boolean isVoiceMessage(String text)
	{
		return false;
	}
	
	// Every notification is reported with type 0
	@SuppressWarnings("static-method")
	private int getNotificationType(String packageName)
	{
		return 0;
	}
	
	@Override
	protected void readObject(JSONObject jsonObject)
	{
		this.notificationReaderEnabled = jsonObject.optBoolean("enable_notification_reader", false);
		// Clearing first makes a load replace the filters rather than merge with them. A missing
		// array leaves the filters empty, and an entry missing a key stops the loop but keeps the
		// entries read before it.
		notificationFilters.clear();
		JSONArray filterArray;
		try
		{
			filterArray = jsonObject.getJSONArray("notification_filter");
		    for (int index = 0; index < filterArray.length(); index++)
		    {
			    JSONObject jsonSms = filterArray.getJSONObject(index);
			    String packageName = jsonSms.getString("filter");
			    boolean enabled = jsonSms.getBoolean("enable");
			    notificationFilters.put(packageName, enabled);
		    }
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void writeObject(JSONObject jsonObject)
	{
		// Each filter is written as an object with "filter" and "enable" keys, the shape
		// readObject expects.
		JSONArray filterArray = new JSONArray();
		try
		{			
			for (Map.Entry<String, Boolean> filter : notificationFilters.entrySet())
			{
				JSONObject jsonSms = new JSONObject();
				jsonSms.put("filter", filter.getKey());
				jsonSms.put("enable", filter.getValue().booleanValue());
				filterArray.put(jsonSms);
			}
			jsonObject.put("notification_filter", filterArray);
			jsonObject.put("enable_notification_reader", this.notificationReaderEnabled);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
}
