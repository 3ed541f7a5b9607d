package com.cyviren.carspirit.common.user;

import android.content.Context;
import android.util.Log;

import com.cyviren.carspirit.common.AuthHttpClient;
import com.cyviren.carspirit.common.JsonResultCallback;
import com.cyviren.utils.VLog;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountService {
    // default unlogin account
    String account = "";
    // whether user is in logged in state
    boolean loggedIn = false;
    protected Context context = null;
    protected UserDataStorage userStore = null;

    /**
     * Create a new account object and load the stored user data
     */
    public AccountService(Context paramContext) {
        context = paramContext;
        userStore = new UserDataStorage(this, context);
        userStore.load();
    }

    /**
     * Get account if it is in logged in state, otherwise an empty string
     */
    public String getLoggedInAccount() {
        return loggedIn ? account : "";
    }

    /**
     * Get current account
     */
    public String getAccount() {
        return account;
    }

    /**
     * Register a new account
     *
     * @param account      phone number
     * @param password     password you set
     * @param verifyToken  The verification code sent to your phone
     * @param resultInvoke Callback, called with the result once the request finishes
     */
    public void register(String account, String password, String verifyToken,
                         ResultCallback resultInvoke) {
        this.account = account;

        JSONObject postObject = new JSONObject();
        try {
            postObject.put("account", account);
            postObject.put("password", password);
            postObject.put("code", verifyToken);

            AuthHttpClient httpClient = new AuthHttpClient(context);

            // Add listener after post request
            JsonResultCallback callback = new RegisterResponseHandler(this, resultInvoke);

            // seleted path is "/user/register"
            httpClient.sendRequest("POST", "/user/register", postObject, callback);
        } catch (JSONException e) {
            VLog.error("CarSpiritUser", Log.getStackTraceString(e));
            if (resultInvoke != null) {
                resultInvoke.onResult(600);
            }
        }
    }

    /**
     * Login method, package post request and send it.
     *
     * @param account      Account,which is phone number
     * @param password     Password
     * @param resultInvoke Callback
     */
    public void login(String account, String password, ResultCallback resultInvoke) {
        this.account = account;

        JSONObject postObject = new JSONObject();
        try {
            // put account and password in JsonObject
            postObject.put("account", account);
            postObject.put("password", password);

            // Method that send Http request
            AuthHttpClient httpClient = new AuthHttpClient(context);

            // Add listener after post request
            JsonResultCallback callback = new LoginResponseHandler(this, resultInvoke);

            // seleted path is "/user/login"
            httpClient.sendRequest("POST", "/user/login", postObject, callback);
        } catch (JSONException e) {
            VLog.error("CarSpiritUser", Log.getStackTraceString(e));
            if (resultInvoke != null) {
                resultInvoke.onResult(600);
            }
        }
    }

    /**
     * Change password method
     */
    public void changePassword(String account, String password, String verifyToken,
                               ResultCallback resultInvoke) {
        this.account = account;

        JSONObject postObject = new JSONObject();
        try {
            postObject.put("account", account);
            postObject.put("password", password);
            postObject.put("code", verifyToken);

            AuthHttpClient httpClient = new AuthHttpClient(context);

            // Add listener after post request
            JsonResultCallback callback = new ChangePasswordResponseHandler(this, resultInvoke);

            // seleted path is "/user/change_password"
            httpClient.sendRequest("POST", "/user/change_password", postObject, callback);
        } catch (JSONException e) {
            VLog.error("CarSpiritUser", Log.getStackTraceString(e));
            if (resultInvoke != null) {
                resultInvoke.onResult(600);
            }
        }

    }

    /**
     * Whether the user is in logged in state
     */
    public boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * Login is always allowed
     */
    public boolean isLoginAllowed() {
        return true;
    }

    /**
     * Reports every verification code as valid
     */
    public void checkVerifyCode(String verifyCode, ResultCallback resultInvoke) {
        if (resultInvoke != null) {
            resultInvoke.onResult(0);
        }
    }

    /**
     * Request a verification code sms for the given phone number
     */
    public void sendVerifySms(String phoneNumber, ResultCallback resultInvoke) {
        AuthHttpClient httpClient = new AuthHttpClient(context);

        // Add listener after post request
        JsonResultCallback callback = new ResponseCallback(this, resultInvoke);

        String path = "/user/sendsms?phonenumber=" + phoneNumber;
        httpClient.sendRequest("GET", path, null, callback);
    }
}
