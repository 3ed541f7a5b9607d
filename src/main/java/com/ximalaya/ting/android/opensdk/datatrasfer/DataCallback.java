package com.ximalaya.ting.android.opensdk.datatrasfer;

/**
 * SDK获取数据的回调.
 * 
 * @see ResponseListener
 */
public interface DataCallback<T extends SdkMarker> {

    public void onSuccess(T object);

    /**
     * 错误回调.
     * 
     * @param e
     *            异常
     */
    public void onError(XimalayaException e);

}
