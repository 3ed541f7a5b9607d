/*
 * Action that holds a stored on/off setting for reading SMS messages aloud and applies it to the
 * SmsManager. The constructor loads saved state and then pushes readEnabled to the handler.
 * setReadEnabled applies the new value and saves it, and readObject and writeObject map it to the
 * enable_read_sms JSON key. run only opens the main activity, tagged with this action's id.
 */
package com.cyviren.vdrivo.a.sms;

import android.content.Context;
import android.content.Intent;

import com.cyviren.vdrivo.DrawableResources;
import com.cyviren.vdrivo.ResourceIds;
import com.cyviren.vdrivo.action.AbstractAction;
import com.cyviren.vdrivo.sms.SmsManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsReaderAction extends AbstractAction {

    /**
     * May be null; the constructor and readObject check for that, but setReadEnabled requires a
     * handler.
     */
    private SmsManager smsHandler = null;
    /**
     * Defaults to true, which is also the value used when the stored JSON lacks the key.
     */
    private boolean readEnabled = true;

    public SmsReaderAction(Context context, Class<?> mainActivityClass,
            SmsManager smsHandler) {
        super(context, mainActivityClass);
        this.smsHandler = smsHandler;

        mId = 100012;
        mIcon = DrawableResources.icon_sms_reader;
        mName = mContext.getString(ResourceIds.action_sms_reader_name);
        mTtsResourceId = ResourceIds.tts_action_sms_reader;
        mIsUserActionCandidate = false;

        load();
        // Applied after load so that the handler matches the restored value and not only the field
        // default.
        if (smsHandler != null) {
            smsHandler.setSpeakEnabled(readEnabled);
        }
    }

    public void setReadEnabled(boolean readEnabled) {
        this.readEnabled = readEnabled;
        smsHandler.setSpeakEnabled(this.readEnabled);
        // Saved after the handler has been updated, so the stored value follows each change.
        save();
    }

    public boolean isReadEnabled() {
        return readEnabled;
    }

    @Override
    public void run() {
        openMainActivity();
    }

    @Override
    public void openMainActivity() {
        init(null);

        Intent begin_intent = new Intent(mContext, mMainActivityClass);
        // Passes this action's id under action_id to the activity that is opened.
        begin_intent.putExtra("action_id", getId());
        // NEW_TASK lets the activity start when mContext is not an Activity; NO_HISTORY keeps it
        // out of the back stack once the user leaves it.
        begin_intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(begin_intent);
        return;
    }

    @Override
    protected void readObject(JSONObject json) {
        // A missing key yields true, so reading stays enabled by default.
        readEnabled = json.optBoolean("enable_read_sms", true);

        if (smsHandler != null) {
            smsHandler.setSpeakEnabled(readEnabled);
        }
    }

    @Override
    protected void writeObject(JSONObject json) {
        try {
            json.put("enable_read_sms", readEnabled);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
