package com.cyviren.http;

import com.cyviren.core.http.HttpClientFactory;
import com.cyviren.core.http.HttpRequest;

/**
 * Each request is a plain CyvirenHttp with the default response listener.
 */
public class CyvirenHttpFactory implements HttpClientFactory {

    @Override
    public HttpRequest create(String method, String url) {
        return new CyvirenHttp(method, url);
    }

}
