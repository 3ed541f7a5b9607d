/*
 * Uploads a file by HTTP PUT to a fixed storage host and signs each request with HMAC-SHA256.
 * upload hands the work to an UploadTask on a new thread. That task calls getTimestamp, then
 * prepareHeaders to fill the shared header map, then setAuthHeaders. setAuthHeaders copies the
 * headers onto the request, sorts them, builds a canonical request and writes the Authorization
 * header. When encoding or MAC setup fails, the signing helpers return null instead of throwing.
 */
package com.cyviren.vdrivo;

import android.content.Context;
import android.util.Log;

import com.cyviren.utils.CommonUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.client.methods.HttpPut;

public class BceUploader
{
    /**
     * Holds the headers to send and sign, keyed by their written case. prepareHeaders replaces the
     * contents, so it must run before setAuthHeaders for each request.
     */
    private HashMap<String, String> headers = new HashMap<String, String>();
    String accessKeyId = null;
    private String secretKey = null;
    
    public BceUploader(Context context, String accessKeyId, String secretKey)
    {
        this.accessKeyId = accessKeyId;
        this.secretKey = secretKey;
    }
    
    public void upload(File file, String bucketId, String fileName, UploadCallback callback)
    {
        // Returns at once; the result reaches the callback from the worker thread, not from the
        // caller's thread.
        new Thread(new UploadTask(this, file, bucketId, fileName, callback)).start();
    }
    
    void setAuthHeaders(HttpPut httpPut, String uriPath, String authStr,
            String timestamp)
    {
        // copy the prepared headers onto the request, except Content-Length
        for (String key : headers.keySet())
        {
            if (!key.equalsIgnoreCase("Content-Length"))
            {
                httpPut.setHeader(key, headers.get(key));
            }
        }
        
        LinkedHashMap<String, String> headersMap = sortedHeaders();
        String signature = buildSignature(uriPath, authStr, headersMap);
        
        String Authorization = authStr + "/" + signedHeaderNames(headersMap)
                + "/" + signature;
        httpPut.setHeader("Authorization", Authorization);
    }
    
    void prepareHeaders(File f, String timestamp)
    {
        headers.clear();
        // Only these two headers are signed, so the signed names come out as "host;x-bce-date".
        headers.put("Host", "bj.bcebos.com");
        headers.put("x-bce-date", timestamp);
    }
    
    private String buildSignature(String uriPath, String authStr,
            LinkedHashMap<String, String> headersMap)
    {
        String signature = null;
        try
        {
            // Signing takes two HMAC steps: the secret keys an HMAC of authStr, and the UTF-8
            // bytes of that hex string key the HMAC of the canonical request.
            String signingKey = hmacSha256Hex(secretKey, authStr);
            String canonicalRequest = buildCanonicalRequest(uriPath, headersMap);
            signature = hmacSha256Hex(signingKey, canonicalRequest);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Null if either step failed. A null signing key also makes the second step return null,
        // because hmacSha256Hex catches the failure.
        return signature;
    }
    
    private String buildCanonicalRequest(String uriPath,
            LinkedHashMap<String, String> sortedHeaders)
    {
        String resource_path = uriEncode(uriPath);
        String canonicalQueryString = "";
        String canonicalHeaders = canonicalHeaderString(sortedHeaders);
        // The request has four parts: method, encoded path, an empty query string, then the header
        // lines, e.g. "PUT\n/v1/b/a.txt\n\nhost:...".
        String canonicalRequest = "PUT\n" + resource_path + "\n"
                + canonicalQueryString + "\n" + canonicalHeaders;
        Log.i("BCESIGNER", "!!canonicalRequest:\n" + canonicalRequest);
        return canonicalRequest;
    }
    
    LinkedHashMap<String, String> sortedHeaders()
    {
        LinkedHashMap<String, String> sortedHeaderMap = new LinkedHashMap<String, String>();
        Object[] keysArray = headers.keySet().toArray();
        String[] sortedKeysArray = new String[keysArray.length];
        for (int i = 0; i < keysArray.length; i++)
        {
            sortedKeysArray[i] = (String) keysArray[i];
        }
        // Sorting is case-insensitive. The keys are then lowercased, so two names that differ only
        // by case collapse into one entry, and the later one's value wins.
        Arrays.sort(sortedKeysArray, String.CASE_INSENSITIVE_ORDER);
        
        for (int i = 0; i < sortedKeysArray.length; i++)
        {
            sortedHeaderMap.put(sortedKeysArray[i].toLowerCase(),
                    headers.get(sortedKeysArray[i]));
        }
        
        return sortedHeaderMap;
    }
    
    private String canonicalHeaderString(
            LinkedHashMap<String, String> sortedHeaders)
    {
        String canonicalHeaderString = "";
        Object[] keysArray = sortedHeaders.keySet().toArray();
        int count = keysArray.length;
        for (int i = 0; i < count; i++)
        {
            String key = (String) keysArray[i];
            try
            {
                // Header values go through URLEncoder, not uriEncode, so a space becomes '+' and
                // the colons in the timestamp become %3A. Lines are joined by \n, with none after
                // the last.
                canonicalHeaderString += key.toLowerCase()
                        + ":"
                        + java.net.URLEncoder.encode((sortedHeaders.get(key)),
                                "UTF-8");
                if (i != count - 1)
                {
                    canonicalHeaderString += "\n";
                }
            }
            catch (UnsupportedEncodingException e)
            {
                e.printStackTrace();
            }
        }
        return canonicalHeaderString;
    }
    
    private String signedHeaderNames(LinkedHashMap<String, String> sortedHeaders)
    {
        String signedHeaderNames = "";
        Object[] keysArray = sortedHeaders.keySet().toArray();
        int count = keysArray.length;
        for (int i = 0; i < count; i++)
        {
            String key = (String) keysArray[i];
            // Joins the lowercased names with ';' in the same sorted order that the canonical
            // headers use.
            signedHeaderNames += key.toLowerCase();
            if (i != count - 1)
            {
                signedHeaderNames += ";";
            }
        }
        return signedHeaderNames;
    }
    
    public String uriEncode(String str)
    {
        String result = null;
        try
        {
            // URLEncoder output is adjusted to percent-encoding. Restoring '/' keeps the path
            // segments, so "/v1/a b" becomes "/v1/a%20b".
            result = java.net.URLEncoder.encode(str, "UTF-8").replace("+", "%20")
                    .replace("*", "%2A").replace("%7E", "~");
            result = result.replace("%2F", "/");
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        return result;
    }
    
    public String hmacSha256Hex(String hex, String str)
    {
        String result = null;
        try
        {
            Mac mac = Mac.getInstance("HmacSHA256");
            // The key is the UTF-8 bytes of the given string taken as text; it is not decoded from
            // hex.
            SecretKeySpec secret = new SecretKeySpec(hex.getBytes("UTF-8"),
                    "HmacSHA256");
            mac.init(secret);
            byte[] digest = mac.doFinal(str.getBytes("UTF-8"));
            result = CommonUtil.bytesToHex(digest);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Null when the MAC cannot be set up or the key is null.
        return result;
    }
    
    final String getTimestamp()
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssZ");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The Z pattern prints the offset as +0000 in UTC. Keeping the first 19 characters drops
        // it, and a literal Z marks UTC instead.
        return dateFormat.format(new Date()).substring(0, 19) + "Z";
    }
}
