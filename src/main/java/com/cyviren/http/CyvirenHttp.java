/*
 * Wraps one Apache HttpClient request. Callers set headers, parameters and a response listener,
 * then call sendRequest. It builds the concrete HttpGet, HttpPut or HttpPost from method and url,
 * copies the headers onto it and hands this object to an HttpRequestTask on a new thread. Headers
 * and params are read only at send time, so they must be set before sendRequest. readResponse
 * turns a response entity into a UTF-8 string.
 */
package com.cyviren.http;

import com.cyviren.core.http.NoOpResponseListener;
import com.cyviren.core.http.HttpParams;
import com.cyviren.core.http.HttpRequest;
import com.cyviren.core.http.HttpResponseListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;

public class CyvirenHttp implements HttpRequest {
    /**
     * Built in the constructor only for POST; for other methods sendRequest() creates it.
     * Package-private so same-package code can read it.
     */
    HttpUriRequest request = null;
    protected HttpParams params = null;
    /**
     * Insertion-ordered, so headers reach the request in the order first set; setting a name again
     * replaces its value.
     */
    protected LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();
    protected String method = null;

    /**
     * Starts as a no-op listener, so the null checks below only matter after
     * setResponseListener(null).
     */
    protected HttpResponseListener responseListener = new NoOpResponseListener();

    protected String url = null;

    public CyvirenHttp(String method, String url) {
        this.method = method;
        this.url = url;
        if (method.equals("POST")) {
            this.request = new HttpPost(url);
        }
    }

    public CyvirenHttp(String method, String url, HttpResponseListener responseListener) {
        this(method, url);
        this.responseListener = responseListener;
    }

    @Override
    public void setResponseListener(HttpResponseListener listener) {
        this.responseListener = listener;
    }

    public void setHeader(String name, String value) {
        headers.put(name, value);
    }

    /**
     * Creates the HttpParams on first use; a later setParams call replaces the whole object,
     * dropping values added here.
     */
    public void setParameter(String name, Object value) {
        if (params == null) {
            params = new HttpParams();
        }
        params.put(name, value);
    }

    @Override
    public void setParams(HttpParams params) {
        this.params = params;
    }

    /**
     * A null or empty content sends no body; otherwise the UTF-8 bytes become the entity of
     * request, which must be an HttpPost at this point. An encoding failure reports status 600
     * with a null body to the listener, and the request is still dispatched afterwards.
     */
    public void sendRequest(String content) {

        if (content != null && !content.isEmpty()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            try {
                out.write(content.getBytes("UTF-8"));
                ((HttpPost) this.request).setEntity(new ByteArrayEntity(out.toByteArray()));
                out.close();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                if (responseListener != null) {
                    this.responseListener.onResponse(600, null);
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (responseListener != null) {
                    this.responseListener.onResponse(600, null);
                }
            }
        }

        // Headers are copied right before dispatch, so setHeader calls after this point do not
        // reach the request.
        applyHeaders();

        // Returns at once; the request runs on the new thread.
        new Thread(new HttpRequestTask(this)).start();
    }

    /**
     * With params, POST sends them as the body, while GET and PUT append them to url after "?".
     * Other methods keep any existing request. Without params and without a request, a plain PUT
     * is sent for PUT and a plain GET otherwise.
     */
    @Override
    public void sendRequest() {

        // Stays null except for POST with params, so only that case gets a body from
        // sendRequest(msg).
        String msg = null;

        if (params != null) {
            if (method.equals("POST")) {
                msg = params.toString();
            } else if (method.equals("GET")) {
                // params.toString() is appended verbatim after the "?".
                request = new HttpGet(this.url + "?" + params.toString());
            } else if (method.equals("PUT")) {
                request = new HttpPut(this.url + "?" + params.toString());
            }

        } else if (request == null) {
            // A POST request created by the constructor is kept as is.
            request = method.equals("PUT") ? new HttpPut(this.url) : new HttpGet(this.url);
        }

        sendRequest(msg);
    }

    private void applyHeaders() {
        Iterator<String> iterator = headers.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = headers.get(key);
            request.setHeader(key, value);
        }
    }

    /**
     * Returns the body decoded as UTF-8, or null when response or its entity is null or reading
     * fails.
     */
    protected String readResponse(HttpResponse response) {
        String result = null;

        if (response != null && response.getEntity() != null) {
            HttpEntity resEntity = response.getEntity();

            ByteArrayOutputStream output = new ByteArrayOutputStream();
            InputStream content = null;
            try {
                content = resEntity.getContent();

                // If the response is gzipped, wrap the stream with
                // GZIPInputStream to inflate the stream on the fly
                Header contentEncoding = response.getFirstHeader("Content-Encoding");
                // Case-insensitive substring match, so values such as "GZIP" or "x-gzip" also
                // trigger inflation.
                if (contentEncoding != null && contentEncoding.getValue().toLowerCase().indexOf("gzip") > -1) {
                    content = new GZIPInputStream(content);
                }

                // Reads chunks of at most 63 bytes until read returns -1; a 200-byte body needs at
                // least four reads (63, 63, 63, 11).
                int size = 63;
                byte[] buffer = new byte[size]; // the buffer size
                int read;
                while ((read = content.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                // Decoding only after all bytes are collected keeps multi-byte UTF-8 characters
                // that straddle chunk boundaries intact.
                result = new String(output.toByteArray(), "UTF-8");
            } catch (IOException e) {
                result = null;
                e.printStackTrace();
            } finally {
                // When wrapped, closing the GZIPInputStream also closes the entity stream beneath
                // it.
                if (content != null) {
                    try {
                        content.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return result;
    }
}
