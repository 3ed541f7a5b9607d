/*
 * Stand-in for the servers the app calls: sign-in, the music catalogue and its song files, stock
 * quotes, semantic understanding, the update check and the log upload. One small HTTP server that the
 * runs and tests start on this machine, on ports 8000 and 80 of the address that the hosts file gives
 * app.example (stubs/hosts: 127.0.0.1); it tells the servers
 * apart by the Host header and the path. The app reaches it through the JVM's hosts file (stubs/hosts
 * maps the host names the code names to this machine). Its data comes from files under stubs/server/
 * on the class path, read again on each request; a run or test can put changed copies in a folder of
 * its own (system property "stub.server.data" or setDataDir), whose files are read first.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class StubServer
{
	public static final int PORT = 8000;
	/** The port of the hosts the code names without a port (quotes, understanding, upload, ...). */
	public static final int HTTP_PORT = 80;

	private static StubServer running = null;
	private static volatile File dataDir = System.getProperty("stub.server.data") == null ? null
			: new File(System.getProperty("stub.server.data"));

	private final HttpServer server;
	private HttpServer httpServer = null;
	/** account (phone number) -> password */
	final Map<String, String> accounts = new ConcurrentHashMap<String, String>();
	/** phone number -> the last verification code sent to it */
	final Map<String, String> codes = new ConcurrentHashMap<String, String>();
	private final Random random = new Random();

	private final MusicCatalog music = new MusicCatalog();
	private final StockQuotes stocks = new StockQuotes();
	private final SemanticUnderstanding understanding = new SemanticUnderstanding();
	private final UpdateCheck updates = new UpdateCheck();
	private final ShareLinks shareLinks = new ShareLinks();
	private final LogUploads uploads = new LogUploads();

	private StubServer() throws IOException
	{
		JSONObject seed = data("accounts.json");
		for (Iterator<String> it = seed.keys(); it.hasNext();) {
			String account = it.next();
			accounts.put(account, seed.optString(account));
		}
		ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
			@Override
			public Thread newThread(Runnable task)
			{
				Thread thread = new Thread(task, "stub-server");
				thread.setDaemon(true);
				return thread;
			}
		});
		// Listens where the hosts file puts the app's server names (a loopback address of this machine).
		InetAddress address = InetAddress.getByName("app.example");
		server = HttpServer.create(new InetSocketAddress(address, PORT), 0);
		server.createContext("/", this::dispatch);
		server.setExecutor(executor);
		server.start();
		try {
			httpServer = HttpServer.create(new InetSocketAddress(address, HTTP_PORT), 0);
			httpServer.createContext("/", this::dispatch);
			httpServer.setExecutor(executor);
			httpServer.start();
		} catch (IOException e) {
			System.err.println("stub server: port " + HTTP_PORT + " not open (" + e.getMessage()
					+ "); the hosts without a port in their address are not served");
		}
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

	/** A folder whose files stand before those of stubs/server/ (null: the class path's alone). */
	public static void setDataDir(File folder)
	{
		dataDir = folder;
	}

	/** The code last sent by /user/sendsms to this number, as the phone network would deliver it. */
	public String lastCodeFor(String phoneNumber)
	{
		return codes.get(phoneNumber);
	}

	/** The last log file uploaded to the storage server, or null. */
	public LogUploads.Upload lastUpload()
	{
		return uploads.last;
	}

	/** The file uploaded last to this path ("/v1/<bucket><file name>"), or null. */
	public LogUploads.Upload uploadAt(String path)
	{
		return uploads.byPath.get(path);
	}

	private void dispatch(HttpExchange exchange) throws IOException
	{
		try {
			String host = exchange.getRequestHeaders().getFirst("Host");
			host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase();
			String path = exchange.getRequestURI().getPath();
			if (path.startsWith("/user/"))
				handleUser(exchange);
			else if (host.equals("hq.sinajs.cn"))
				stocks.quotes(exchange);
			else if (host.equals("suggest3.sinajs.cn"))
				stocks.suggest(exchange);
			else if (host.equals("scv2.hivoice.cn"))
				understanding.understand(exchange);
			else if (host.equals("bj.bcebos.com"))
				uploads.store(exchange);
			else if (host.equals("amap.com"))
				shareLinks.redirect(exchange, path);
			else if (path.startsWith("/kirin/"))
				updates.handle(exchange, path);
			else if (!music.handle(exchange, path))
				send(exchange, 404, "{}");
		} catch (Exception e) {
			e.printStackTrace();
			send(exchange, 500, "{}");
		} finally {
			exchange.close();
		}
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
				code = 500;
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

	/** A data file of stubs/server/, from the data folder when it holds one, else from the class path. */
	static JSONObject data(String name) throws IOException
	{
		File folder = dataDir;
		InputStream in = folder != null && new File(folder, name).isFile() ? new FileInputStream(new File(folder, name))
				: StubServer.class.getResourceAsStream("/server/" + name);
		if (in == null)
			throw new IOException("missing stub data " + name);
		try {
			return new JSONObject(new String(readAll(in), "UTF-8"));
		} catch (JSONException e) {
			throw new IOException("bad stub data " + name, e);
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

	/** The query of a GET, or the form of a POST. */
	static Map<String, String> parameters(HttpExchange exchange) throws IOException
	{
		Map<String, String> parameters = parseQuery(exchange.getRequestURI().getRawQuery());
		if (exchange.getRequestMethod().equals("POST"))
			parameters.putAll(parseQuery(new String(readAll(exchange.getRequestBody()), "UTF-8")));
		return parameters;
	}

	static int intParameter(Map<String, String> parameters, String name, int otherwise)
	{
		try {
			return Integer.parseInt(parameters.get(name).trim());
		} catch (RuntimeException e) {
			return otherwise;
		}
	}

	static void send(HttpExchange exchange, int status, String text) throws IOException
	{
		send(exchange, status, "application/json; charset=utf-8", text.getBytes("UTF-8"));
	}

	static void send(HttpExchange exchange, int status, String contentType, byte[] data) throws IOException
	{
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
		OutputStream out = exchange.getResponseBody();
		out.write(data);
		out.close();
	}
}
