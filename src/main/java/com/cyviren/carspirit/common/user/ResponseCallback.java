/*
 * Turns a JSON reply into the plain integer status of a ResultCallback, checking the body's code
 * field only on 200 responses.
 */
package com.cyviren.carspirit.common.user;

import android.util.Log;

import com.cyviren.carspirit.common.JsonResultCallback;
import com.cyviren.utils.VLog;

import org.json.JSONException;
import org.json.JSONObject;

class ResponseCallback implements JsonResultCallback {
    final AccountService manager;
    final ResultCallback callback;

    ResponseCallback(AccountService manager, ResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResult(int status, JSONObject json) {
        // An HTTP success whose body code is not 1 is reported as 400.
        if (status == 200) {
            try {
                // A missing or non-integer code throws JSONException and is also reported as 400.
                // For example, 200 with code 0 becomes 400, 200 with code 1 stays 200, and non-200
                // statuses pass unchanged.
                if (json.getInt("code") != 1) {
                    status = 400;
                }
            } catch (JSONException e) {
                VLog.error("CarSpiritUser", Log.getStackTraceString(e));
                status = 400;
            }
        }

        // With a null callback the status is dropped.
        if (callback != null)
            callback.onResult(status);
    }
}
