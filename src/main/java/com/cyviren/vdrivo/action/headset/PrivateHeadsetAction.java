/*
 * Action that asks a Bluetooth headset connection to start voice recognition when its stored flag
 * is on. The constructor sets id, icon, name and speech resource, keeps the connection only when
 * it is a BluetoothVtcpRemoteDevice, then calls load. readObject and writeObject carry the flag as
 * JSON, and getJsonFileName is the call that triggers recognition.
 */
package com.cyviren.vdrivo.action.headset;

import android.content.Context;

import com.cyviren.bluetooth.BluetoothVtcpRemoteDevice;
import com.cyviren.bluetooth.HeadsetConnectionBase;
import com.cyviren.bluetooth.VtcpConnectionManager;
import com.cyviren.vdrivo.DrawableResources;
import com.cyviren.vdrivo.ResourceIds;
import com.cyviren.vdrivo.action.InitCompleteListener;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivateHeadsetAction extends ClassAction {
    private BluetoothVtcpRemoteDevice privateHeadsetService = null;
    private VtcpConnectionManager headsetManager = null;
    private boolean enabled = false;

    public PrivateHeadsetAction(Context context, HeadsetConnectionBase connection) {
        super(context, null);
        mId = 100010;
        mIcon = DrawableResources.icon_private_headset;
        mName = mContext.getString(ResourceIds.action_private_headset_name);
        mTtsResourceId = ResourceIds.tts_action_private_headset;
        mIsUserActionCandidate = false;

        // Any other connection type leaves the service null, so getJsonFileName then does nothing.
        if (connection instanceof BluetoothVtcpRemoteDevice) {
            this.privateHeadsetService = (BluetoothVtcpRemoteDevice) connection;
        }

        load();
    }

    @Override
    protected void readObject(JSONObject object) {
        try {
            // A missing or non-boolean key throws and is only logged, so enabled keeps its prior
            // value, false by default.
            enabled = object.getBoolean("enable_private_headset");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void writeObject(JSONObject object) {
        try {
            object.put("enable_private_headset", enabled);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init(InitCompleteListener listener) {
        super.init(listener);

        // The manager is fetched once, on the first init after a headset service exists.
        if ((headsetManager == null) && (privateHeadsetService != null)) {
            headsetManager = privateHeadsetService.getConnection();
        }
    }

    @Override
    public void getJsonFileName() {
        if (enabled && privateHeadsetService != null) {
            privateHeadsetService.startVoiceRecognition();
        }
    }
}
