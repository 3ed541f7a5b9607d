package com.cyviren.vdrivo;

/**
 * Invoked on the upload's background thread, not the calling thread.
 */
public interface UploadCallback
{
    /**
     * @param status
     *            0 = success; others = failure.
     */
    void onResult(int status);
}
