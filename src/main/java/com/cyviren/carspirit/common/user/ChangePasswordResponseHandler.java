package com.cyviren.carspirit.common.user;

import android.util.Log;

import com.cyviren.carspirit.common.JsonResultCallback;
import com.cyviren.utils.VLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the change password response
 */
class ChangePasswordResponseHandler implements JsonResultCallback {

    final AccountService accountService;
    final ResultCallback callback;


    ChangePasswordResponseHandler(AccountService accountService, ResultCallback callback) {
        this.accountService = accountService;
        this.callback = callback;
    }

    /**
     * This methods is invoke when you receive a result of request sent by AuthHttpClient
     * @param statusCode statusCode you get from server
     * @param jsonResponse response body you get from server
     *
     */
    @Override
    public void onResult(int statusCode, JSONObject jsonResponse) {

        // This code is corresponding to the statusCode you get from server
        if (statusCode == 200) {
            try {
                int loginState = jsonResponse.getInt("code");
                // any code other than 1 is passed on to the caller as the result
                if (loginState != 1) {
                    accountService.loggedIn = false;
                    statusCode = loginState;
                } else {
                    accountService.loggedIn = true;
                }
                accountService.userStore.save();
            } catch (JSONException e) {
                VLog.error("CarSpiritUser", Log.getStackTraceString(e));
                statusCode = 600;
            }
        }

        // notify the caller with the resulting status
        if (callback != null) {
            callback.onResult(statusCode);
        }
    }
}
