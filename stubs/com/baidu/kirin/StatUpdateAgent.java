/*
 * Stand-in for the Baidu update-check SDK (kirin): asks the update server whether a newer build of
 * this app exists and reports to the listener on the main thread. The server is the project's stub
 * server, at the address the system property "stub.server" names (default http://app.example:8000,
 * which the hosts file puts on this machine):
 * GET /kirin/checkupdate?package=<package name>&versioncode=<version code> answers a JSON object of
 * strings, empty when the app is up to date, else the newer build's fields (buildid, version,
 * appname, appurl, note), which reach the listener as they are.
 */
package com.baidu.kirin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.kirin.objects.KirinCheckState;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;

public class StatUpdateAgent {

    /** The flag (a check the user asked for) changes nothing here. */
    public static void checkUpdate(final Context context, boolean userCheck, final CheckUpdateListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final HashMap<String, String> info = new HashMap<String, String>();
                KirinCheckState state;
                try {
                    JSONObject answer = new JSONObject(fetch(context));
                    for (Iterator<String> keys = answer.keys(); keys.hasNext();) {
                        String key = keys.next();
                        info.put(key, answer.getString(key));
                    }
                    state = info.isEmpty() ? KirinCheckState.ALREADY_UP_TO_DATE : KirinCheckState.NEWER_VERSION_FOUND;
                } catch (Exception e) {
                    state = KirinCheckState.ERROR_CHECK_VERSION;
                }
                final KirinCheckState result = state;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.checkUpdateResponse(result, info);
                    }
                });
            }
        }, "kirin-update-check").start();
    }

    private static String fetch(Context context) throws Exception {
        int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        URL url = new URL(System.getProperty("stub.server", "http://app.example:8000") + "/kirin/checkupdate?package="
                + URLEncoder.encode(context.getPackageName(), "UTF-8") + "&versioncode=" + versionCode);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("update server answered " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1;) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
