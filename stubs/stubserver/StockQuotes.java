/*
 * Stand-in for the stock quote and stock suggestion servers (hq.sinajs.cn, suggest3.sinajs.cn) as
 * StockInfoClient reads them, GBK text, from the stocks of stubs/server/stocks.json:
 * - GET hq.sinajs.cn/?list=<code>,<code>,... answers one line per asked code,
 *   var hq_str_<code>="name,open,previous close,price,high,low,bid,ask,volume,amount,<bids and asks>,date,time";
 *   a code not in the file gets an empty quote;
 * - GET suggest3.sinajs.cn/suggest/?key=<text> answers var suggestvalue="<entry>;<entry>";, one entry for
 *   each stock whose code holds the key or whose name or pinyin initials start with it:
 *   "<digits>,<type>,<digits>,<code>,<name>,,<name>,99".
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

class StockQuotes
{
	private static final String CONTENT_TYPE = "application/x-javascript; charset=GBK";

	void quotes(HttpExchange exchange) throws IOException, JSONException
	{
		String list = StubServer.parseQuery(exchange.getRequestURI().getRawQuery()).get("list");
		JSONArray stocks = StubServer.data("stocks.json").getJSONArray("stocks");
		SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss");
		date.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
		time.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
		Date now = new Date();
		StringBuilder text = new StringBuilder();
		for (String code : list == null ? new String[0] : list.split(",")) {
			if (code.isEmpty())
				continue;
			JSONObject stock = find(stocks, code);
			StringBuilder quote = new StringBuilder();
			if (stock != null) {
				quote.append(stock.getString("name"));
				for (String field : new String[] { "open", "prevClose", "price", "high", "low", "price", "price" })
					quote.append(',').append(number(stock, field));
				quote.append(',').append(stock.optLong("volume")).append(',').append(stock.optLong("amount"));
				// five bids and five asks, each a volume and a price
				for (int i = 0; i < 10; i++)
					quote.append(",0,").append(number(stock, "price"));
				quote.append(',').append(date.format(now)).append(',').append(time.format(now)).append(",00");
			}
			text.append("var hq_str_").append(code).append("=\"").append(quote).append("\";\n");
		}
		StubServer.send(exchange, 200, CONTENT_TYPE, text.toString().getBytes("GBK"));
	}

	void suggest(HttpExchange exchange) throws IOException, JSONException
	{
		Map<String, String> query = StubServer.parseQuery(exchange.getRequestURI().getRawQuery());
		String key = query.get("key") == null ? "" : query.get("key").trim().toLowerCase();
		JSONArray stocks = StubServer.data("stocks.json").getJSONArray("stocks");
		StringBuilder entries = new StringBuilder();
		for (int i = 0; i < stocks.length() && !key.isEmpty(); i++) {
			JSONObject stock = stocks.getJSONObject(i);
			String code = stock.getString("code");
			String digits = code.replaceAll("^[a-z]+", "");
			String name = stock.getString("name");
			if (!code.contains(key) && !name.toLowerCase().startsWith(key) && !stock.optString("pinyin").startsWith(key))
				continue;
			if (entries.length() > 0)
				entries.append(';');
			entries.append(digits).append(',').append(stock.getInt("type")).append(',').append(digits).append(',')
					.append(code).append(',').append(name).append(",,").append(name).append(",99");
		}
		String text = "var suggestvalue=\"" + entries + "\";";
		StubServer.send(exchange, 200, CONTENT_TYPE, text.getBytes("GBK"));
	}

	private static JSONObject find(JSONArray stocks, String code) throws JSONException
	{
		for (int i = 0; i < stocks.length(); i++)
			if (stocks.getJSONObject(i).getString("code").equalsIgnoreCase(code))
				return stocks.getJSONObject(i);
		return null;
	}

	/** A price as the quote server writes it, with three decimals. */
	private static String number(JSONObject stock, String field)
	{
		return BigDecimal.valueOf(stock.optDouble(field, 0)).setScale(3, RoundingMode.HALF_UP).toPlainString();
	}
}
