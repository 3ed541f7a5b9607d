/*
 * Persists the owner's useDetailHelp flag as JSON under the object id "tts_resource_data" and the
 * key "use_detail_help_message".
 */
package com.cyviren.bootstrap;

import android.content.Context;

import com.cyviren.utils.JSONStorageObject;

import org.json.JSONException;
import org.json.JSONObject;

class DetailHelpStorage extends JSONStorageObject
{
    final DetailHelpTtsResource owner;

    public DetailHelpStorage(DetailHelpTtsResource owner, Context context)
    {
        super(context);
        this.owner = owner;
    }

    @Override
    protected String getObjectId()
    {
        return "tts_resource_data";
    }

    /**
     * getBoolean throws JSONException when the key is missing or not a boolean. The exception is
     * printed and the owner's flag keeps its current value.
     */
    @Override
    protected void readObject(JSONObject json)
    {
        try {
            owner.useDetailHelp = json.getBoolean("use_detail_help_message");
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the flag as it is at save time; a put failure is printed and otherwise ignored.
     */
    @Override
    protected void writeObject(JSONObject json)
    {
        try {
            json.put("use_detail_help_message", owner.useDetailHelp);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
