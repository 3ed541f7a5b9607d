package com.cyviren.vdrivo.callback;

import com.cyviren.vdrivo.utility.AppDownload;

/**
 * Creates results from string data.
 * 
 */
public interface ResultFactory {

    /**
     * Creates a result object.
     * 
     * @param type
     *            the type of the result
     * @param contentData
     *            the result content
     * @param segment
     *            the segment content
     * @return the created result
     */
    public AppDownload createResult(String type, String contentData, String segment);
}
