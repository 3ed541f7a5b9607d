/*
 * Creates an HttpsURLConnection whose SSLContext combines optional PKCS12 client keys with a
 * CompositeTrustManager. The same key store serves both as the client key source and as extra
 * trust anchors.
 */
package com.cyviren.http;

import android.util.Log;

import com.cyviren.utils.VLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

public class HttpsConnector {
    /**
     * Builds a TLS connection whose trust comes from CompositeTrustManager, with client keys from
     * an optional PKCS12 stream. Returns null if the URL is malformed, opening fails, or the
     * given key store cannot be read.
     */
    public static HttpsURLConnection openSslConnection(String url,InputStream certificateStream,String certificatePassword){
        SSLContext sslContext = null;
        KeyStore appKeyStore = null;
        KeyManagerFactory keyManagerFactory = null;

        // Without a stream, appKeyStore and keyManagerFactory stay null. No client certificate is
        // offered, and CompositeTrustManager receives a single null key store, which initialises
        // its extra factory from the system default trust store.
        if (certificateStream != null) {

            String certificatePass = certificatePassword;

            try {

                appKeyStore = KeyStore.getInstance("PKCS12");
                try {
                    // certificatePassword must be non-null here, since toCharArray is called on
                    // it.
                    appKeyStore.load(certificateStream, certificatePass.toCharArray());
                } catch (NoSuchAlgorithmException e) {
                    VLog.error("CyvirenHttps", Log.getStackTraceString(e));
                    return null;
                } catch (CertificateException e) {
                    VLog.error("CyvirenHttps", Log.getStackTraceString(e));
                    return null;
                } catch (IOException e) {
                    VLog.error("CyvirenHttps", Log.getStackTraceString(e));
                    return null;
                }
            } catch (KeyStoreException e) {
                appKeyStore = null;
                VLog.error("CyvirenHttps", Log.getStackTraceString(e));
            }

            if (appKeyStore != null) {

                try {
                    keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                    try {
                        // The same password unlocks both the store and its private keys.
                        keyManagerFactory.init(appKeyStore, certificatePass.toCharArray());
                    } catch (UnrecoverableKeyException e) {
                        VLog.error("CyvirenHttps", Log.getStackTraceString(e));
                    } catch (KeyStoreException e) {
                        VLog.error("CyvirenHttps", Log.getStackTraceString(e));
                    }
                } catch (NoSuchAlgorithmException e) {
                    keyManagerFactory = null;
                    VLog.error("CyvirenHttps", Log.getStackTraceString(e));
                }

            }
        }
        TrustManager[] trustManagers = null;

        // We initialize the SSL context with our key store and custom trust manager.

        try {
            sslContext = SSLContext.getInstance("TLS");
        } catch (NoSuchAlgorithmException e) {
            sslContext = null;
            VLog.error("CyvirenHttps", Log.getStackTraceString(e));
        }

        // Server chains must pass either the system store or appKeyStore. They must then pass
        // CompositeTrustManager's own organization and common-name check on every certificate.
        CompositeTrustManager trustManager = new CompositeTrustManager(appKeyStore);
        trustManagers = new TrustManager[] { trustManager };
        KeyManager[] keyManagers = null;
        if (keyManagerFactory != null) {
            keyManagers = keyManagerFactory.getKeyManagers();
        }
        try {
            // Null keyManagers means no client certificate is offered; the null SecureRandom
            // selects the default source.
            sslContext.init(keyManagers, trustManagers, null);
        } catch (KeyManagementException e1) {

            VLog.error("CyvirenHttps", Log.getStackTraceString(e1));
        }

        URL u = null;
        HttpsURLConnection conn = null;
        
        try {
            u = new URL(url);
    
            try {
                conn = (HttpsURLConnection) u.openConnection();
                // The socket factory applies to this connection only, not to HttpsURLConnection's
                // global default.
                conn.setSSLSocketFactory(sslContext.getSocketFactory());
            } catch (IOException e) {
                conn = null;
                e.printStackTrace();
            }
    
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
        }
        
        // The connection is returned unconnected, so the caller can still set the method and
        // request properties.
        return conn;
    }
}
