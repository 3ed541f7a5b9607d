/*
 * Stand-in for android.net.http.AndroidHttpClient, which Android dropped from its API in 6.0 (the
 * API jar here lacks it): an Apache HTTP client that sends the given User-Agent, built on the
 * httpclient library the app already uses.
 */
package android.net.http;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpProtocolParams;

public final class AndroidHttpClient extends DefaultHttpClient {

    public static AndroidHttpClient newInstance(String userAgent) {
        AndroidHttpClient client = new AndroidHttpClient();
        HttpProtocolParams.setUserAgent(client.getParams(), userAgent);
        return client;
    }
}
