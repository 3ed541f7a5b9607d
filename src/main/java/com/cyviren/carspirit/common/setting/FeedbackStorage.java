/*
 * Persists the feedback screen's contact name as JSON under the object id feedback_data. It reads
 * into and writes from the activity's contact field when the JSONStorageObject base calls
 * readObject and writeObject.
 */
package com.cyviren.carspirit.common.setting;

import android.content.Context;

import com.cyviren.utils.JSONStorageObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the feedback contact name.
 */
class FeedbackStorage extends JSONStorageObject {

    final FeedbackSettingActivity activity;

    public FeedbackStorage(FeedbackSettingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected String getObjectId() {
        return "feedback_data";
    }

    @Override
    protected void readObject(JSONObject data) {
        // A missing contact_name key makes getString throw; the exception is printed and
        // activity.contact keeps its previous value.
        try {
            activity.contact = data.getString("contact_name");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void writeObject(JSONObject data) {
        try {
            data.put("contact_name", activity.contact);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
