package com.cyviren.vdrivo.callback;

import com.cyviren.vdrivo.utility.AppDownload;

/**
 * Implementation of {@link ResultFactory} that always returns null.
 * 
 */
public class DefaultResultFactory implements ResultFactory {

    /**
     * Ignores every argument and returns null, so callers must handle a null result.
     */
    @Override
    public AppDownload createResult(String contentType, String contentData, String segment) {
        return null;
    }
}
