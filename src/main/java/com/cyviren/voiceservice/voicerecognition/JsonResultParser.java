/*
 * Joins the recognized words from the SDK's JSON result by taking the first candidate in cw for
 * each entry of the ws array and appending its w text. Any parse error is logged, and the text
 * gathered so far is returned, possibly empty.
 */
package com.cyviren.voiceservice.voicerecognition;

import android.util.Log;

import com.cyviren.utils.VLog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonResultParser {
    
    public static String parseResult(String json) {
        StringBuffer ret = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(json);
            JSONObject joResult = new JSONObject(tokener);

            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                // Only the first candidate per word is used. For example, ws
                // [{cw:[{w:"a"}]},{cw:[{w:"b"}]}] gives "ab".
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
        } catch (Exception e) {
        	VLog.error("JsonParser", Log.getStackTraceString(e));
        }
        return ret.toString();
    }
}
