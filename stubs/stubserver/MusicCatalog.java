/*
 * Stand-in for the music catalogue servers and their song files, as the app's catalogue clients call
 * them: the categories, albums and tracks of stubs/server/music.json (album 0 is the hot-music list),
 * paged and searched as each request asks.
 * - music-server.example:8000/music (ChannelInfoClientVelmevia): get_categories,
 *   get_albums_by_category?categoryId&offset&count, get_album_tracks?albumId&offset&count (ms);
 * - chezai.ximalaya.com/chezai (ChannelInfoClientVendor1): get_category, search_albums?q&page,
 *   get_album_tracks?album_id&page, and get_category_albums?category_id&page, which the client sends
 *   to api.example:8000/music; pages of the file's pageSize, counted from 1 (0 reads as 1);
 * - the open API on api.ximalaya.com and api.podcast.example (ChannelInfoClientXimalayaRest, the SDK
 *   under com/ximalaya): POST .../platformcoorp/generate_otp, and under /openapi-gateway-app
 *   categories/list, albums/hot?category_id&page&count, search/albums?q&page&count,
 *   albums/browse?album_id&sort&page&count; errors as {error_no, error_code, error_desc};
 * - /music/song/<track id>.mp3 on any of these hosts: the track's song file (SongFile), as long as
 *   the track's duration in seconds.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class MusicCatalog
{
	private static final String OPEN_API = "/openapi-gateway-app/";

	/** Answers the request when its path is one of the catalogue's; false when it is not. */
	boolean handle(HttpExchange exchange, String path) throws IOException, JSONException
	{
		Map<String, String> query = StubServer.parameters(exchange);
		JSONObject catalogue = StubServer.data("music.json");
		if (path.startsWith("/music/song/"))
			song(exchange, catalogue, path.substring("/music/song/".length()));
		else if (path.equals("/music/get_categories"))
			send(exchange, new JSONObject().put("ret", 0).put("list", categories(catalogue, "categoryId", "name")));
		else if (path.equals("/music/get_albums_by_category"))
			albumsByCategory(exchange, catalogue, query);
		else if (path.equals("/music/get_album_tracks"))
			albumTracks(exchange, catalogue, query);
		else if (path.equals("/chezai/get_category"))
			send(exchange, new JSONObject().put("ret", 0).put("list", categories(catalogue, "id", "title")));
		else if (path.equals("/music/get_category_albums") || path.equals("/chezai/get_category_albums"))
			pagedAlbums(exchange, catalogue, query, albumsOf(catalogue, StubServer.intParameter(query, "category_id", -1)));
		else if (path.equals("/chezai/search_albums"))
			pagedAlbums(exchange, catalogue, query, search(catalogue, query.get("q")));
		else if (path.equals("/chezai/get_album_tracks"))
			pagedTracks(exchange, catalogue, query);
		else if (path.equals("/openapi-platformcoorp-authenticate-app/platformcoorp/generate_otp"))
			otp(exchange, query);
		else if (path.startsWith(OPEN_API))
			openApi(exchange, catalogue, query, path.substring(OPEN_API.length()));
		else
			return false;
		return true;
	}

	private void albumsByCategory(HttpExchange exchange, JSONObject catalogue, Map<String, String> query)
			throws IOException, JSONException
	{
		List<JSONObject> albums = albumsOf(catalogue, StubServer.intParameter(query, "categoryId", -1));
		int offset = Math.max(0, StubServer.intParameter(query, "offset", 0));
		int count = Math.max(1, StubServer.intParameter(query, "count", catalogue.optInt("pageSize", 20)));
		JSONArray list = new JSONArray();
		for (JSONObject album : slice(albums, offset, count))
			list.put(new JSONObject().put("albumId", album.getInt("id")).put("name", album.getString("title"))
					.put("categoryId", album.getInt("categoryId")));
		send(exchange, new JSONObject().put("albumsCount", albums.size()).put("list", list));
	}

	private void albumTracks(HttpExchange exchange, JSONObject catalogue, Map<String, String> query)
			throws IOException, JSONException
	{
		JSONObject album = album(catalogue, StubServer.intParameter(query, "albumId", -1));
		if (album == null) {
			send(exchange, new JSONObject().put("ret", 1).put("list", new JSONArray()));
			return;
		}
		List<JSONObject> tracks = tracks(album);
		int offset = Math.max(0, StubServer.intParameter(query, "offset", 0));
		int count = Math.max(1, StubServer.intParameter(query, "count", catalogue.optInt("pageSize", 20)));
		JSONArray list = new JSONArray();
		for (JSONObject track : slice(tracks, offset, count))
			list.put(new JSONObject().put("musicId", track.getInt("id")).put("name", track.getString("title"))
					.put("mp3Url", songUrl(exchange, track)).put("duration", track.getInt("duration") * 1000L));
		send(exchange, new JSONObject().put("ret", 0).put("pageId", offset / count + 1)
				.put("maxPageId", pages(tracks.size(), count)).put("list", list));
	}

	private void pagedAlbums(HttpExchange exchange, JSONObject catalogue, Map<String, String> query, List<JSONObject> albums)
			throws IOException, JSONException
	{
		int size = catalogue.optInt("pageSize", 20);
		int page = Math.max(1, StubServer.intParameter(query, "page", 1));
		JSONArray list = new JSONArray();
		for (JSONObject album : slice(albums, (page - 1) * size, size))
			list.put(new JSONObject().put("albumId", album.getInt("id")).put("title", album.getString("title"))
					.put("categoryId", album.getInt("categoryId")));
		send(exchange, new JSONObject().put("ret", 0).put("list", list));
	}

	private void pagedTracks(HttpExchange exchange, JSONObject catalogue, Map<String, String> query)
			throws IOException, JSONException
	{
		JSONObject album = album(catalogue, StubServer.intParameter(query, "album_id", -1));
		if (album == null) {
			send(exchange, new JSONObject().put("ret", 1).put("list", new JSONArray()));
			return;
		}
		List<JSONObject> tracks = tracks(album);
		int size = catalogue.optInt("pageSize", 20);
		int page = Math.max(1, StubServer.intParameter(query, "page", 1));
		JSONArray list = new JSONArray();
		for (JSONObject track : slice(tracks, (page - 1) * size, size)) {
			String url = songUrl(exchange, track);
			list.put(new JSONObject().put("trackId", track.getInt("id")).put("title", track.getString("title"))
					.put("albumTitle", album.getString("title")).put("playUrl64", url).put("playUrl32", url)
					.put("duration", track.getInt("duration")));
		}
		send(exchange, new JSONObject().put("ret", 0).put("pageId", page).put("maxPageId", pages(tracks.size(), size))
				.put("list", list));
	}

	private void otp(HttpExchange exchange, Map<String, String> form) throws IOException, JSONException
	{
		if (isEmpty(form.get("app_key"))) {
			error(exchange, "app_key");
			return;
		}
		send(exchange, new JSONObject().put("otp", UUID.randomUUID().toString().replace("-", "")).put("expire_in", 3600));
	}

	/** The open API's data calls; the signature and the otp are not checked. */
	private void openApi(HttpExchange exchange, JSONObject catalogue, Map<String, String> query, String call)
			throws IOException, JSONException
	{
		if (isEmpty(query.get("app_key"))) {
			error(exchange, "app_key");
			return;
		}
		int page = Math.max(1, StubServer.intParameter(query, "page", 1));
		int count = Math.max(1, StubServer.intParameter(query, "count", catalogue.optInt("pageSize", 20)));
		if (call.equals("categories/list")) {
			JSONArray list = categories(catalogue, "id", "category_name");
			for (int i = 0; i < list.length(); i++)
				list.getJSONObject(i).put("kind", "category");
			StubServer.send(exchange, 200, list.toString());
		} else if (call.equals("albums/hot") || call.equals("search/albums")) {
			boolean hot = call.equals("albums/hot");
			if (isEmpty(query.get(hot ? "category_id" : "q"))) {
				error(exchange, hot ? "category_id" : "q");
				return;
			}
			int categoryId = StubServer.intParameter(query, "category_id", -1);
			List<JSONObject> albums = hot ? albumsOf(catalogue, categoryId) : search(catalogue, query.get("q"));
			JSONArray list = new JSONArray();
			for (JSONObject album : slice(albums, (page - 1) * count, count))
				list.put(new JSONObject().put("id", album.getInt("id")).put("kind", "album")
						.put("album_title", album.getString("title")).put("album_tags", album.optString("artist"))
						.put("include_track_count", tracks(album).size()));
			JSONObject answer = new JSONObject().put("total_count", albums.size()).put("total_page", pages(albums.size(), count))
					.put("current_page", page).put("albums", list);
			if (hot)
				answer.put("category_id", categoryId);
			send(exchange, answer);
		} else if (call.equals("albums/browse")) {
			JSONObject album = album(catalogue, StubServer.intParameter(query, "album_id", -1));
			if (album == null) {
				StubServer.send(exchange, 404, new JSONObject().put("error_no", 404).put("error_code", "album_not_found")
						.put("error_desc", "no album " + query.get("album_id")).toString());
				return;
			}
			List<JSONObject> tracks = tracks(album);
			if ("desc".equals(query.get("sort")))
				Collections.reverse(tracks);
			JSONArray list = new JSONArray();
			for (JSONObject track : slice(tracks, (page - 1) * count, count)) {
				String url = songUrl(exchange, track);
				list.put(new JSONObject().put("id", track.getInt("id")).put("kind", "track")
						.put("track_title", track.getString("title")).put("duration", track.getInt("duration"))
						.put("play_url_32", url).put("play_url_64", url));
			}
			send(exchange, new JSONObject().put("album_id", album.getInt("id")).put("album_title", album.getString("title"))
					.put("total_count", tracks.size()).put("total_page", pages(tracks.size(), count))
					.put("current_page", page).put("tracks", list));
		} else {
			StubServer.send(exchange, 404, "{}");
		}
	}

	/** The song file of a track: a silent MP3 as long as the track, tagged with its titles. */
	private void song(HttpExchange exchange, JSONObject catalogue, String name) throws IOException, JSONException
	{
		int id;
		try {
			id = Integer.parseInt(name.replaceFirst("\\.mp3$", ""));
		} catch (NumberFormatException e) {
			StubServer.send(exchange, 404, "{}");
			return;
		}
		JSONArray albums = catalogue.getJSONArray("albums");
		for (int i = 0; i < albums.length(); i++) {
			JSONObject album = albums.getJSONObject(i);
			for (JSONObject track : tracks(album)) {
				if (track.getInt("id") == id) {
					byte[] file = SongFile.mp3(track.getString("title"), album.optString("artist"),
							album.getString("title"), track.getInt("duration"));
					StubServer.send(exchange, 200, "audio/mpeg", file);
					return;
				}
			}
		}
		StubServer.send(exchange, 404, "{}");
	}

	private static JSONArray categories(JSONObject catalogue, String idName, String titleName) throws JSONException
	{
		JSONArray categories = catalogue.getJSONArray("categories");
		JSONArray list = new JSONArray();
		for (int i = 0; i < categories.length(); i++) {
			JSONObject category = categories.getJSONObject(i);
			list.put(new JSONObject().put(idName, category.getInt("id")).put(titleName, category.getString("name")));
		}
		return list;
	}

	private static List<JSONObject> albumsOf(JSONObject catalogue, int categoryId) throws JSONException
	{
		List<JSONObject> albums = new ArrayList<JSONObject>();
		JSONArray all = catalogue.getJSONArray("albums");
		for (int i = 0; i < all.length(); i++)
			if (all.getJSONObject(i).getInt("categoryId") == categoryId)
				albums.add(all.getJSONObject(i));
		return albums;
	}

	/** Albums whose title or artist holds the words, case ignored; the hot-music list is not searched. */
	private static List<JSONObject> search(JSONObject catalogue, String words) throws JSONException
	{
		List<JSONObject> albums = new ArrayList<JSONObject>();
		if (isEmpty(words))
			return albums;
		String wanted = words.trim().toLowerCase();
		JSONArray all = catalogue.getJSONArray("albums");
		for (int i = 0; i < all.length(); i++) {
			JSONObject album = all.getJSONObject(i);
			if (album.getInt("id") != 0 && (album.getString("title").toLowerCase().contains(wanted)
					|| album.optString("artist").toLowerCase().contains(wanted)))
				albums.add(album);
		}
		return albums;
	}

	private static JSONObject album(JSONObject catalogue, int id) throws JSONException
	{
		JSONArray all = catalogue.getJSONArray("albums");
		for (int i = 0; i < all.length(); i++)
			if (all.getJSONObject(i).getInt("id") == id)
				return all.getJSONObject(i);
		return null;
	}

	private static List<JSONObject> tracks(JSONObject album) throws JSONException
	{
		List<JSONObject> tracks = new ArrayList<JSONObject>();
		JSONArray all = album.getJSONArray("tracks");
		for (int i = 0; i < all.length(); i++)
			tracks.add(all.getJSONObject(i));
		return tracks;
	}

	private static <T> List<T> slice(List<T> list, int offset, int count)
	{
		return list.subList(Math.min(offset, list.size()), Math.min(offset + count, list.size()));
	}

	private static int pages(int total, int size)
	{
		return (total + size - 1) / size;
	}

	/** The song file's address on the host the request came to, so each client fetches from its own server. */
	private static String songUrl(HttpExchange exchange, JSONObject track) throws JSONException
	{
		return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/music/song/" + track.getInt("id") + ".mp3";
	}

	private static void error(HttpExchange exchange, String parameter) throws IOException, JSONException
	{
		StubServer.send(exchange, 400, new JSONObject().put("error_no", 400).put("error_code", "missing_parameter")
				.put("error_desc", parameter + " is required").toString());
	}

	private static void send(HttpExchange exchange, JSONObject answer) throws IOException
	{
		StubServer.send(exchange, 200, answer.toString());
	}

	private static boolean isEmpty(String text)
	{
		return text == null || text.trim().isEmpty();
	}
}
