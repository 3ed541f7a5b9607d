/*
 * Process-wide singleton that holds the SDK's configuration: the application context, the app
 * secret, the page size and the lazily read app key, pack id and device id. It also owns the
 * Volley queue and a cached thread pool. init must run first, because every identifier getter goes
 * through getContext. The fetch methods queue a task on the pool. That task signs the common
 * parameters, gets an OTP and calls the matching API class, which reports back through the
 * DataCallback.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.ximalaya.ting.android.opensdk.datatrasfer.dto.album.AlbumPage;
import com.ximalaya.ting.android.opensdk.datatrasfer.dto.album.AlbumResult;
import com.ximalaya.ting.android.opensdk.datatrasfer.dto.category.CategoryList;
import com.ximalaya.ting.android.opensdk.datatrasfer.dto.track.TrackList;
import com.ximalaya.ting.android.opensdk.util.SignatureUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class XimalayaApi {
    /**
     * volatile so double-checked locking in getInstance never hands out a partly built object.
     */
    private static volatile XimalayaApi instance = null;
    /**
     * Static, so it is shared by the whole process and is set only by init.
     */
    private static Context appContext = null;
    private boolean initialized = false;
    private String appSecret;//appkey对应的secret
    /**
     * Written into the "count" parameter by the hot-album and album-search tasks.
     */
    private int pageSize = 10;
    /**
     * Empty string means "not loaded yet". The getters load these values on first use and cache
     * them.
     */
    private String appKey = "";
    private String packId = "";
    private String deviceId = "";
    private String token = "";
    private RequestQueue client;
    private ExecutorService executor;

    private XimalayaApi(){
        // A cached pool makes new threads on demand and reuses idle ones, so fetch calls never
        // wait behind each other.
        executor = Executors.newCachedThreadPool();
    }

    public static XimalayaApi getInstance(){
        if (null == instance){
            synchronized (XimalayaApi.class){
                if (null == instance){
                    instance = new XimalayaApi();
                }
            }
        }

        return instance;
    }

    /**
     * @param context 应用程序的应用级context
     * @param appSecret appkey对应的secret
     */
    public void init(Context context, String appSecret){

        // Only this flag blocks re-initialization, and init never sets it. Until
        // setInitialized(true) is called, every init call replaces the context and secret.
        if (!initialized){
            appContext = context.getApplicationContext();
            // The queue is built only once. A later init with another context keeps the queue made
            // from the first context.
            if (null == client){
                client = Volley.newRequestQueue(appContext);
            }
            this.appSecret = appSecret;

        }
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public RequestQueue getClient() {
        return client;
    }

    /**
     * Fails with a XimalayaException until init has stored a context.
     */
    private Context getContext() throws XimalayaException {
        if (null == appContext){
            throw new XimalayaException("you must call #XiMaLaYa.init(Context context, String appsecret)#");
        }

        return appContext.getApplicationContext();
    }

    /**
     * Reads "app_key" from the manifest meta-data on first call. Any failure, such as a null
     * meta-data bundle, becomes a XimalayaException. If the key is missing, getString yields null,
     * isEmpty stays true and the next call tries again.
     */
    public String getAppKey() throws XimalayaException {
        if (TextUtils.isEmpty(appKey)){
            try {
                appKey = getContext().getPackageManager().getApplicationInfo(getContext().getPackageName(),
                        PackageManager.GET_META_DATA).metaData.getString("app_key");
            }catch (Exception e){
                throw new XimalayaException("get appkey error");
            }
        }

        return appKey;
    }

    /**
     * Caches Settings.Secure.ANDROID_ID. An empty or null result is reported as an error rather
     * than cached.
     */
    public String getDeviceId() throws XimalayaException {
        if (TextUtils.isEmpty(deviceId)){
            deviceId = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        if (TextUtils.isEmpty(deviceId)){
            throw new XimalayaException("get deviceid error");
        }

        return deviceId;
    }

    /**
     * Same lazy manifest lookup as getAppKey, but for the "pack_id" meta-data entry.
     */
    public String getPackId() throws XimalayaException {
        if (TextUtils.isEmpty(packId)){
            try {
                packId = getContext().getPackageManager().getApplicationInfo(getContext().getPackageName(),
                        PackageManager.GET_META_DATA).metaData.getString("pack_id");
            }catch (Exception e){
                throw new XimalayaException("get packid error");
            }
        }

        return packId;
    }

    /**
     * Accepts any value without a range check. It takes effect for tasks that start after the
     * call.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getSdkVersion(){
        return "v1.0";
    }

    public int getClientOsType(){
        return 2;
    }

    /**
     * 获取已签名的参数
     */
    public Map<String, Object> getSignedParams() throws XimalayaException {
        Map<String, Object> parameters = getCommonParams();

        String sig = SignatureUtils.signParamsSorted(getInstance().getAppSecret(), parameters);
        if (null == sig) {
            throw new XimalayaException("exception occurs when caculate signature");
        }
        parameters.put("sig", sig);

        return parameters;
    }

    /**
     * The caller's entries are merged after the common ones, so a caller key such as "device_id"
     * replaces the common value before signing. Because the common parameters are gathered first,
     * a missing app key or device id fails before the empty-secret check runs.
     */
    public Map<String, Object> signParams(Map<String, Object> parameters, String appSecret) throws XimalayaException {
        Map<String, Object> signedParams = new HashMap<String,Object>();
        signedParams.putAll(getCommonParams());

        if(null != parameters && !parameters.isEmpty()){
            signedParams.putAll(parameters);
        }

        if (TextUtils.isEmpty(appSecret)){
            throw new XimalayaException("appsecret can't be empty");
        }

        String sig = SignatureUtils.signParamsSorted(appSecret, signedParams);
        if (null == sig) {
            throw new XimalayaException("exception occurs when caculate signature");
        }
        signedParams.put("sig", sig);

        return signedParams;
    }

    /**
     * Builds a fresh map on each call with exactly five keys. Two are fixed: sdk_version "v1.0"
     * and client_os_type 2. The other three may throw if init has not run or the manifest lacks
     * the entries.
     */
    private Map<String, Object> getCommonParams() throws XimalayaException {
        Map<String, Object> params = new HashMap<String,Object>();
        params.put("app_key", getInstance().getAppKey());
        params.put("device_id", getDeviceId());
        params.put("pack_id", getInstance().getPackId());
        params.put("sdk_version", getInstance().getSdkVersion());
        params.put("client_os_type", getInstance().getClientOsType());
        return params;
    }

    /**
     * Returns at once. The result or error reaches the callback later, and the tasks call onError
     * from the pool thread.
     */
    public void fetchData(Map<String,Object> params, DataCallback<CategoryList> callback){
        executor.execute(new AlbumFetchTask(this,params,callback));
    }

    public void fetchAlbumList(Map<String,Object> params, DataCallback<AlbumPage> callback){
        executor.execute(new AlbumListFetchTask(this,params,callback));
    }

    public void fetchAlbumPage(Map<String,Object> params, DataCallback<AlbumResult> callback){
        executor.execute(new AlbumPageFetchTask(this,params,callback));
    }

    public void fetchTrackList(Map<String,Object> params, DataCallback<TrackList> callback){
        executor.execute(new TrackFetchTask(this,params,callback));
    }


}
