/*
 * Stand-in for the servers the app calls (sign-in; later the catalogue, quotes, update check and
 * uploads): one small HTTP server that the runs and tests start on this machine. The app reaches it
 * through the JVM's hosts file (stubs/hosts maps the host names the code names to this machine).
 * Its data comes from files under stubs/server/ on the class path, which runs and tests can change.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer
{
	public static final int PORT = 8000;

	private static StubServer running = null;

	private final HttpServer server;
	/** account (phone number) -> password */
	final Map<String, String> accounts = new ConcurrentHashMap<String, String>();
	/** phone number -> the last verification code sent to it */
	final Map<String, String> codes = new ConcurrentHashMap<String, String>();
	private final Random random = new Random();

	private StubServer() throws IOException
	{
		JSONObject seed = readJson("/server/accounts.json");
		for (Iterator<String> it = seed.keys(); it.hasNext();) {
			String account = it.next();
			accounts.put(account, seed.optString(account));
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		server.createContext("/user/", this::handleUser);
		server.start();
	}

	/** Starts the server once for this JVM and returns it. */
	public static synchronized StubServer start()
	{
		if (running == null) {
			try {
				running = new StubServer();
			} catch (IOException e) {
				throw new IllegalStateException("stub server could not start on port " + PORT, e);
			}
		}
		return running;
	}

	/** The code last sent by /user/sendsms to this number, as the phone network would deliver it. */
	public String lastCodeFor(String phoneNumber)
	{
		return codes.get(phoneNumber);
	}

	private void handleUser(HttpExchange exchange) throws IOException
	{
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
		JSONObject body = new JSONObject();
		try {
			String text = new String(readAll(exchange.getRequestBody()), "UTF-8");
			if (!text.isEmpty())
				body = new JSONObject(text);
		} catch (JSONException e) {
			send(exchange, 400, "{}");
			return;
		}
		String account = body.optString("account");
		String password = body.optString("password");
		int code;
		if (path.equals("/user/login")) {
			String known = accounts.get(account);
			code = known == null ? 400 : known.equals(password) ? 1 : 402;
		} else if (path.equals("/user/sendsms")) {
			String phone = query.get("phonenumber");
			if (phone == null || phone.isEmpty()) {
				code = 400;
			} else {
				codes.put(phone, String.format("%06d", random.nextInt(1000000)));
				code = 1;
			}
		} else if (path.equals("/user/register") || path.equals("/user/change_password")) {
			boolean exists = accounts.containsKey(account);
			if (!body.optString("code").equals(codes.get(account)))
				code = 403;
			else if (path.equals("/user/register") == exists)
				code = 400;
			else {
				accounts.put(account, password);
				code = 1;
			}
		} else {
			send(exchange, 404, "{}");
			return;
		}
		send(exchange, 200, "{\"code\":" + code + "}");
	}

	static JSONObject readJson(String resource) throws IOException
	{
		InputStream in = StubServer.class.getResourceAsStream(resource);
		if (in == null)
			throw new IOException("missing stub data " + resource);
		try {
			return new JSONObject(new String(readAll(in), "UTF-8"));
		} catch (JSONException e) {
			throw new IOException("bad stub data " + resource, e);
		} finally {
			in.close();
		}
	}

	static byte[] readAll(InputStream in) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0)
			out.write(buffer, 0, n);
		return out.toByteArray();
	}

	static Map<String, String> parseQuery(String raw) throws IOException
	{
		Map<String, String> query = new HashMap<String, String>();
		if (raw == null)
			return query;
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
						URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return query;
	}

	static void send(HttpExchange exchange, int status, String text) throws IOException
	{
		byte[] data = text.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, data.length);
		OutputStream out = exchange.getResponseBody();
		out.write(data);
		out.close();
	}
}
