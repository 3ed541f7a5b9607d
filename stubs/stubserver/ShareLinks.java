/*
 * Stand-in for the map's short-link server (amap.com): GET /<code> answers 302 with the full share
 * link of stubs/server/sharelinks.json (code -> link) in its Location header; an unknown code 404.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

class ShareLinks
{
	void redirect(HttpExchange exchange, String path) throws IOException
	{
		String link = StubServer.data("sharelinks.json").optString(path.substring(1), null);
		if (link == null) {
			StubServer.send(exchange, 404, "{}");
			return;
		}
		exchange.getResponseHeaders().set("Location", link);
		exchange.sendResponseHeaders(302, -1);
	}
}
