/*
 * Base class that stores a subclass's state as one JSON object in the app's private files
 * directory. The file is named after getObjectId, so each id maps to one "id.json". save asks
 * writeObject to fill a new JSONObject and writes it through a temporary file, load reads the file
 * and passes the parsed object to readObject, and clear deletes the file. The context must be set
 * before any of these calls, since every path starts from its files directory.
 */
package com.cyviren.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JSONStorageObject {

    // A public context member exposed to sub classes
    public Context mContext = null;

    public JSONStorageObject(Context context) {
            mContext = context;
    }

    protected abstract String getObjectId();

    protected abstract void writeObject(JSONObject obj);

    protected abstract void readObject(JSONObject obj);

    /**
     * A missing, unreadable or empty file means readObject is not called, so fields keep their
     * current values; malformed JSON is logged and handled the same way.
     */
    public void load() {
            // Read a JSON file and update the data structure with the content.
            String content = readJsonFile(getJsonFileName());

            if (!content.isEmpty()) {
                    try {
                            JSONObject jsonObj = new JSONObject(content);
                            readObject(jsonObj);
                    } catch (JSONException e) {
                        VLog.error("JSONStorageObject", Log.getStackTraceString(e));
                    }
            }
    }

    public void save() {
            // Serialize to the backing JSON file
            JSONObject jsonObj = new JSONObject();
            writeObject(jsonObj);
            writeJsonFile(getJsonFileName(), jsonObj.toString());
    }

    /**
     * Deletes only the file; values already in memory stay until the next load.
     */
    public void clear() {
            // Delete the underlying JSON file
            File file = new File(getFilesDirPrefix() + getJsonFileName());
            if (file.exists()) {
                    file.delete();
            }
    }

    /**
     * Serialize data to the JSON file. The content is written to a temporary
     * file first, which is then renamed to the real file.
     * 
     * @param fileName
     *            The JSON file name relative to the private dir.
     */
    private void writeJsonFile(String fileName, String jsonContent) {
            try {
                    // The temporary name also comes from getObjectId, so "prefs_temp.json" sits
                    // beside "prefs.json", and two objects with the same id share both files.
                    File tmpFile = new File(getFilesDirPrefix() + getTempFileName());
                    OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(
                                    tmpFile));
                    try {
                            writer.write(jsonContent);
                    } finally {
                            writer.close();
                    }
                    File conf = new File(getFilesDirPrefix() + getJsonFileName());
                    // The existing file is removed first so the temporary file can be renamed onto
                    // its name.
                    if (conf.exists()) {
                            conf.delete();
                    }
                    tmpFile.renameTo(conf);
            } catch (IOException e) {
                VLog.error("JSONStorageObject", Log.getStackTraceString(e));
            }
    }

    private String readJsonFile(String fileName) {
            try {
                    File file = new File(getFilesDirPrefix() + fileName);
                    if (file.exists()) {
                            FileInputStream in = new FileInputStream(file);
                            byte[] buffer;
                            try {
                                    // Reads as many bytes as available() reports in a single read
                                    // and decodes them with the platform default charset.
                                    buffer = new byte[in.available()];
                                    in.read(buffer);
                            } finally {
                                    in.close();
                            }
                            return new String(buffer);
                    }
            } catch (IOException e) {
                VLog.error("JSONStorageObject", Log.getStackTraceString(e));
            }
    
            // An empty string stands for a missing file or a read failure; load treats both as
            // nothing to read.
            return "";
    }

    private String getJsonFileName() {
            return getObjectId() + ".json";
    }

    private String getTempFileName() {
            return getObjectId() + "_temp.json";
    }

    private String getFilesDirPrefix() {
            return mContext.getFilesDir().getAbsolutePath() + "/";
    }
}
