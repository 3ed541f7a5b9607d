/*
 * Runnable that performs one signed upload for BceUploader and reports 0 or -1 to an optional
 * callback. run builds the timestamp and auth string, asks the owner to prepare and sign the
 * headers, and streams the file as the PUT body. In every outcome it closes the stream and shuts
 * down the client.
 */
package com.cyviren.vdrivo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.impl.client.DefaultHttpClient;

class UploadTask implements Runnable
{
    final BceUploader owner;
    final File file;
    final String bucketId;
    final String fileName;
    final UploadCallback callback;
    
    UploadTask(BceUploader owner, File file, String bucketId,
               String fileName, UploadCallback callback)
    {
        this.owner = owner;
        this.file = file;
        this.bucketId = bucketId;
        this.fileName = fileName;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        HttpClient client = null;
        FileInputStream in = null;
        try
        {
            final String timestamp = owner.getTimestamp();
            owner.prepareHeaders(file, timestamp);
            String version = "bce-auth-v1";
            String expirationPeriod = "3600000";
            // authStr is version/accessKeyId/timestamp/expirationPeriod. The same string seeds the
            // signing key and starts the Authorization header.
            String authStr = version + "/" + owner.accessKeyId + "/" + timestamp
                    + "/" + expirationPeriod;
            client = new DefaultHttpClient();
            HttpHost httpHost = new HttpHost("bj.bcebos.com");
            // No separator is added, so fileName must carry the leading slash: bucket "b" and name
            // "/a.txt" give "/v1/b/a.txt".
            String uriPath = "/v1/" + bucketId + fileName;
            HttpPut httpPut = new HttpPut(uriPath);
            owner.setAuthHeaders(httpPut, uriPath, authStr, timestamp);
            in = new FileInputStream(file);
            HttpEntity entity = new InputStreamEntity(
                    in, file.length());
            httpPut.setEntity(entity);
            HttpResponse response = client.execute(httpHost, httpPut);
            int statusCode = response.getStatusLine().getStatusCode();
            if (callback != null)
            {
                // Only status 200 counts as success; any other code, including other 2xx codes,
                // reports -1.
                if (statusCode == 200)
                {
                    callback.onResult(0);
                }
                else
                {
                    callback.onResult(-1);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Failures before or during the request, such as a missing file, also report -1.
            if (callback != null)
            {
                callback.onResult(-1);
            }
        }
        finally
        {
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (IOException ignored)
                {
                }
            }
            if (client != null)
            {
                client.getConnectionManager().shutdown();
            }
        }
    }

}
