/*
 * Sends the same request data over HttpsURLConnection instead of the Apache client. It stores an
 * optional client certificate stream and password, and sendRequest hands itself and the body to an
 * HttpsRequestTask on a new thread.
 */
package com.cyviren.http;

import android.util.Log;

import com.cyviren.core.http.HttpResponseListener;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Iterator;

import javax.net.ssl.HttpsURLConnection;

public class CyvirenHttps extends CyvirenHttp {

    InputStream certificateStream = null;
    String certificatePassword = null;

    public CyvirenHttps(String method, String url, HttpResponseListener responseListener) {
        super(method, url, responseListener);
    }

    /**
     * The password is stored even when path is null or the file is missing. A missing file is
     * ignored, and certificateStream keeps its earlier value.
     */
    public void setCertificate(String path, String password) {
        this.certificatePassword = password;

        if (path != null) {
            BufferedInputStream bufferedInputStream = null;
            try {
                bufferedInputStream = new BufferedInputStream(new FileInputStream(path));
                this.certificateStream = bufferedInputStream;
            } catch (FileNotFoundException e) {
            }
        }
    }

    public void setCertificate(InputStream certificateStream, String password){
        this.certificateStream = certificateStream;
        this.certificatePassword = password;
    }
    @Override
    public void sendRequest(String content) {

        Log.d("CyvirenHttps", "sendRequest, content: " + content);

        // Unlike the superclass, request and headers are not touched here; content may be null.
        new Thread(new HttpsRequestTask(this,content)).start();

    }

    /**
     * Must run before the connection connects; setRequestProperty replaces an earlier value for
     * the same key.
     */
    void applyHeadersTo(HttpsURLConnection connection){
        Iterator<String> iterator = headers.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = headers.get(key);
            connection.setRequestProperty(key, value);
        }
    }
}
