/*
 * Stand-in for the update server of the update-check SDK (stubs/com/baidu/kirin), from the builds of
 * stubs/server/update.json (package name -> versioncode, version, appname, note):
 * - GET /kirin/checkupdate?package=<package>&versioncode=<n>: a JSON object of strings, empty when the
 *   file's build is not newer than n, else buildid, version, appname, appurl, note;
 * - GET /kirin/download/<package>-<versioncode>.apk (the appurl): the build, a small zip.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class UpdateCheck
{
	void handle(HttpExchange exchange, String path) throws IOException, JSONException
	{
		JSONObject builds = StubServer.data("update.json");
		if (path.equals("/kirin/checkupdate")) {
			Map<String, String> query = StubServer.parseQuery(exchange.getRequestURI().getRawQuery());
			String name = query.get("package");
			int versionCode = StubServer.intParameter(query, "versioncode", -1);
			if (name == null || versionCode < 0) {
				StubServer.send(exchange, 400, "{}");
				return;
			}
			JSONObject build = builds.optJSONObject(name);
			JSONObject answer = new JSONObject();
			if (build != null && build.getInt("versioncode") > versionCode) {
				answer.put("buildid", String.valueOf(build.getInt("versioncode")));
				answer.put("version", build.getString("version"));
				answer.put("appname", build.getString("appname"));
				answer.put("appurl", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/kirin/download/" + name
						+ "-" + build.getInt("versioncode") + ".apk");
				answer.put("note", build.optString("note"));
			}
			StubServer.send(exchange, 200, answer.toString());
		} else if (path.startsWith("/kirin/download/") && path.endsWith(".apk")) {
			String file = path.substring("/kirin/download/".length(), path.length() - ".apk".length());
			int dash = file.lastIndexOf('-');
			JSONObject build = dash < 0 ? null : builds.optJSONObject(file.substring(0, dash));
			if (build == null || !file.substring(dash + 1).equals(String.valueOf(build.getInt("versioncode")))) {
				StubServer.send(exchange, 404, "{}");
				return;
			}
			StubServer.send(exchange, 200, "application/vnd.android.package-archive",
					apk(file.substring(0, dash), build));
		} else {
			StubServer.send(exchange, 404, "{}");
		}
	}

	/**
	 * Builds a zip holding only a META-INF/MANIFEST.MF text entry, with no AndroidManifest.xml,
	 * classes.dex or signature, so Android cannot install the download, unlike a real build served
	 * at that address.
	 */
	private static byte[] apk(String name, JSONObject build) throws IOException, JSONException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(out);
		zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
		zip.write(("Manifest-Version: 1.0\r\nPackage: " + name + "\r\nVersion-Code: " + build.getInt("versioncode")
				+ "\r\nVersion-Name: " + build.getString("version") + "\r\n").getBytes("UTF-8"));
		zip.closeEntry();
		zip.close();
		return out.toByteArray();
	}
}
