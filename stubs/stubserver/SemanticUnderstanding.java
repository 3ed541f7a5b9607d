/*
 * Stand-in for the semantic understanding service (scv2.hivoice.cn/service/iss, method iss.getTalk),
 * as HivoiceTextUnderstander asks it and HivoiceSemanticParser reads it: GET with appkey, appsig and
 * text; the answer is computed from the text with the patterns of stubs/server/semantic.json:
 * - navigate: {"rc":0,"text","service":"cn.yunzhisheng.map","code":"ROUTE","semantic":{"intent":{"toPOI",
 *   "condition"}}}, the condition (route preference) from a clause holding one of the file's words;
 * - call: {"rc":0,"text","service":"telephone","code":"CALL","semantic":{"intent":{"name" or "code"}}};
 * - anything else: {"rc":0,"text","service":"cn.yunzhisheng.chat","general":{"type":"T","text"}};
 * - no text: service "cn.yunzhisheng.error" with error code 2020; no appkey or appsig: error code 1001.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class SemanticUnderstanding
{
	void understand(HttpExchange exchange) throws IOException, JSONException
	{
		Map<String, String> query = StubServer.parameters(exchange);
		String text = query.get("text") == null ? "" : query.get("text").trim();
		JSONObject rules = StubServer.data("semantic.json");
		JSONObject answer = new JSONObject().put("rc", 0).put("text", text);
		if (query.get("appkey") == null || query.get("appsig") == null) {
			error(answer, 1001, "appkey and appsig are required");
		} else if (text.isEmpty()) {
			error(answer, 2020, "no text to understand");
		} else {
			// clauses naming a route preference give the condition; the rest is the command
			String condition = null;
			StringBuilder command = new StringBuilder();
			for (String clause : text.split("[，,。.；;！!？?]+")) {
				String found = condition(rules.getJSONObject("conditions"), clause);
				if (found != null)
					condition = found;
				else
					command.append(command.length() > 0 ? " " : "").append(clause.trim());
			}
			String poi = match(rules.getJSONArray("navigate"), command.toString());
			String callee = poi == null ? match(rules.getJSONArray("call"), text) : null;
			if (poi != null) {
				JSONObject intent = new JSONObject().put("toPOI", poi);
				if (condition != null)
					intent.put("condition", condition);
				answer.put("service", "cn.yunzhisheng.map").put("code", "ROUTE")
						.put("semantic", new JSONObject().put("intent", intent));
			} else if (callee != null) {
				JSONObject intent = new JSONObject().put(callee.matches("[0-9+ -]+") ? "code" : "name",
						callee.replace(" ", ""));
				answer.put("service", "telephone").put("code", "CALL")
						.put("semantic", new JSONObject().put("intent", intent));
			} else {
				answer.put("service", "cn.yunzhisheng.chat").put("general", new JSONObject().put("type", "T")
						.put("text", String.format(rules.getString("chat"), text)));
			}
		}
		StubServer.send(exchange, 200, answer.toString());
	}

	/** The first group of the first pattern the text matches (case ignored), or null. */
	private static String match(JSONArray patterns, String text) throws JSONException
	{
		for (int i = 0; i < patterns.length(); i++) {
			Matcher matcher = Pattern.compile(patterns.getString(i), Pattern.CASE_INSENSITIVE).matcher(text.trim());
			if (matcher.matches() && !matcher.group(1).trim().isEmpty())
				return matcher.group(1).trim();
		}
		return null;
	}

	/** The condition of the longest word the clause holds, or null. */
	private static String condition(JSONObject conditions, String clause) throws JSONException
	{
		List<String> words = new ArrayList<String>();
		for (Iterator<String> it = conditions.keys(); it.hasNext();)
			words.add(it.next());
		Collections.sort(words, new Comparator<String>() {
			@Override
			public int compare(String a, String b)
			{
				return b.length() - a.length();
			}
		});
		for (String word : words)
			if (clause.toLowerCase().contains(word.toLowerCase()))
				return conditions.getString(word);
		return null;
	}

	private static void error(JSONObject answer, int code, String message) throws JSONException
	{
		answer.put("service", "cn.yunzhisheng.error").put("error", new JSONObject().put("code", code).put("message", message));
	}
}
