/*
 * Stand-in for the object storage the log upload writes to (bj.bcebos.com, vdrivo/BceUploader and
 * UploadTask): PUT /v1/<bucket><file name> with an "Authorization: bce-auth-v1/..." header keeps the
 * body in memory, for tests to read (StubServer.lastUpload, uploadAt), and answers 200 with the body's
 * MD5 as ETag; without that header, 403; other methods, 405.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LogUploads
{
	/** One stored upload: its path, the request headers (first value of each) and the body. */
	public static class Upload
	{
		public final String path;
		public final Map<String, String> headers;
		public final byte[] body;

		Upload(String path, Map<String, String> headers, byte[] body)
		{
			this.path = path;
			this.headers = headers;
			this.body = body;
		}
	}

	volatile Upload last = null;
	final Map<String, Upload> byPath = new ConcurrentHashMap<String, Upload>();

	void store(HttpExchange exchange) throws IOException
	{
		String path = exchange.getRequestURI().getPath();
		String authorization = exchange.getRequestHeaders().getFirst("Authorization");
		if (!exchange.getRequestMethod().equals("PUT") || !path.startsWith("/v1/")) {
			StubServer.send(exchange, 405, "{}");
			return;
		}
		if (authorization == null || !authorization.startsWith("bce-auth-v1/")) {
			StubServer.send(exchange, 403, "{\"code\":\"AccessDenied\"}");
			return;
		}
		byte[] body = StubServer.readAll(exchange.getRequestBody());
		Map<String, String> headers = new HashMap<String, String>();
		for (String name : exchange.getRequestHeaders().keySet())
			headers.put(name.toLowerCase(), exchange.getRequestHeaders().getFirst(name));
		Upload upload = new Upload(path, Collections.unmodifiableMap(headers), body);
		byPath.put(path, upload);
		last = upload;
		try {
			String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(body)));
			exchange.getResponseHeaders().set("ETag", md5);
		} catch (NoSuchAlgorithmException e) {
			throw new IOException(e);
		}
		StubServer.send(exchange, 200, "application/octet-stream", new byte[0]);
	}
}
