/*
 * Singleton that sends JSON object or array requests for a URL through the Volley queue owned by
 * XimalayaApi. It wires each request to small adapter listeners. Successes go straight to the
 * ResponseListener. Failures come back through handleError, which turns the VolleyError into a
 * XimalayaException that carries the parsed server error fields when it can.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer.request;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.ResponseListener;
import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaApi;
import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaException;
import com.ximalaya.ting.android.opensdk.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSender {
    private static volatile RequestSender instance;

    private RequestSender(){

    }

    public static RequestSender getInstance(){

        if (null == instance){
            synchronized (RequestSender.class){
                if (null == instance){
                    instance = new RequestSender();
                }
            }
        }

        return instance;
    }

    public void requestJsonObject(String requestUrl,ResponseListener responseListener){
        Logger.logInfo("XiMaLaYaSDK", requestUrl);
        // A null request body makes Volley's JsonObjectRequest use GET.
        JsonObjectRequest objectReq = new JsonObjectRequest(requestUrl, null,
                new JsonObjectListener(this,responseListener),
                new ObjectErrorListener(this,responseListener));
        // getClient is null until XimalayaApi.init has run, so calling this earlier throws
        // NullPointerException.
        XimalayaApi.getInstance().getClient().add(objectReq);
    }

    public void requestJsonArray(String requestUrl,ResponseListener responseListener){
        Logger.logInfo("XiMaLaYaSDK", requestUrl);
        JsonArrayRequest arrayReq = new JsonArrayRequest(requestUrl,
                new JsonArrayListener(this,responseListener),
                new ArrayErrorListener(this,responseListener));
        XimalayaApi.getInstance().getClient().add(arrayReq);
    }

    /**
     * Checks run in a fixed order and each one returns, so the listener's onError is called
     * exactly once per error. For example, status 403 with body {"error_no":206} produces an
     * exception with message "error response: {"error_no":206}", errorNo 206 and statusCode 403.
     */
    void handleError(VolleyError error,ResponseListener responseListener){
        if (null == error){
            responseListener.onError(new XimalayaException("volleyerror NullPointerException"));
            return;
        }else if(error.networkResponse == null){
            responseListener.onError(new XimalayaException("volleyerror.networkResponse NullPointerException"));
            return;
        }

        int statusCode = error.networkResponse.statusCode;

        if (-1 == statusCode){
            responseListener.onError(new XimalayaException("volleyerror.networkResponse.statusCode null"));
            return;
        }

        String data;
        try {
            // Decodes the body with the platform default charset. A null data array throws here
            // and is reported as a XimalayaException.
            data = new String(error.networkResponse.data);
        }catch (Exception e){
            responseListener.onError(new XimalayaException("volleyerror.networkResponse.data null",e));
            return;
        }

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(data);
            responseListener.onError(new XimalayaException(
                    "error response: " + data,jsonObject,statusCode));
        } catch (JSONException e) {
            responseListener.onError(new XimalayaException(
                    "parse jsonstring #new String(error.networkResponse.data)# error",e));
        }
    }
}
