/*
 * Request contract with setters for HttpParams and an HttpResponseListener, plus a sendRequest
 * method.
 */
package com.cyviren.core.http;

/**
 * A Http request object.
 * 
 */
public interface HttpRequest {
    void setParams(HttpParams params);

    void setResponseListener(HttpResponseListener listener);

    void sendRequest();
}
