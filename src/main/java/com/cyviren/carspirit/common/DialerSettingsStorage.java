/*
 * Stores DialerController's three settings as one JSON object under the id "dialer_controller". It
 * reads into and writes from the controller's fields directly, and loads once when constructed.
 */
package com.cyviren.carspirit.common;

import android.content.Context;

import com.cyviren.utils.JSONStorageObject;

import org.json.JSONException;
import org.json.JSONObject;

class DialerSettingsStorage extends JSONStorageObject
{
	final DialerController dialer;
	
	public DialerSettingsStorage(DialerController dialer, Context context)
	{
		super(context);
		this.dialer = dialer;
		load();
	}

	@Override
	protected String getObjectId()
	{
		return "dialer_controller";
	}

	@Override
	protected void readObject(JSONObject obj)
	{
		// Missing keys fall back to the same defaults as the controller's field initializers:
		// speak on, single SIM, slot 0.
		dialer.speakContactName = obj.optBoolean("enable_speak_incoming_call_contact_name", true);
		dialer.dualSim = obj.optBoolean("enable_dual_sim", false);
		dialer.simSlot = obj.optInt("activate_sim_slot", 0);
	}

	@Override
	protected void writeObject(JSONObject obj)
	{
		try
		{
			obj.put("enable_speak_incoming_call_contact_name", dialer.speakContactName);
			obj.put("enable_dual_sim", dialer.dualSim);
			obj.put("activate_sim_slot", dialer.simSlot);
		}
		catch (JSONException e)
		{
			// A failed put is only printed, so the stored object may lack some keys and readObject
			// would use the defaults for them.
			e.printStackTrace();
		}
	}
	
}
