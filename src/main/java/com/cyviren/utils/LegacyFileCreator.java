package com.cyviren.utils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Creates files and folders through the media provider, for storage that the app may not write
 * to directly (secondary storage on API 19).
 */
public class LegacyFileCreator {

    private final ContentResolver contentResolver;

    private final File file;

    private final Uri filesUri = MediaStore.Files.getContentUri("external");

    public LegacyFileCreator(Context context, File file) {
        this.contentResolver = context.getContentResolver();
        this.file = file;
    }

    /**
     * Creates the folder with its parents: the media provider writes a placeholder file inside it,
     * which is then removed again. True if the folder exists afterwards.
     */
    public boolean createDirectories() {
        if (file.exists()) {
            return file.isDirectory();
        }
        File placeholder = new File(file, ".placeholder");
        try {
            OutputStream out = openOutputStream(placeholder);
            out.close();
        } catch (IOException e) {
            VLog.error("LegacyFileCreator", "createDirectories: " + e.getMessage());
        }
        contentResolver.delete(filesUri, MediaStore.MediaColumns.DATA + "=?",
                new String[] { placeholder.getAbsolutePath() });
        return file.isDirectory();
    }

    /**
     * Opens the file for writing through the media provider.
     */
    public OutputStream openOutputStream() throws IOException {
        return openOutputStream(file);
    }

    private OutputStream openOutputStream(File target) throws IOException {
        String path = target.getAbsolutePath();
        contentResolver.delete(filesUri, MediaStore.MediaColumns.DATA + "=?", new String[] { path });
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, path);
        Uri uri = contentResolver.insert(filesUri, values);
        if (uri == null) {
            throw new IOException("Media provider can't create " + path);
        }
        OutputStream out = contentResolver.openOutputStream(uri);
        if (out == null) {
            throw new IOException("Media provider can't open " + path);
        }
        return out;
    }
}
