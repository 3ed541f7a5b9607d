/*
 * Zips a list of files into one archive, copying each file through a 2048-byte buffer into its own
 * entry. On any exception it logs the error, closes whichever streams are open and deletes the
 * partial archive if it was created.
 */
package com.cyviren.utils;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.Closeable;
import java.io.FileOutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class Compress {

    private List<File> files;
    private File outputFile;

    public Compress(List<File> files, File outputFile) {
        this.files = files;
        this.outputFile = outputFile;
    }

    public void zip() {
        FileOutputStream dest = null;
        ZipOutputStream out = null;
        BufferedInputStream origin = null;
        try {
            dest = new FileOutputStream(outputFile);
            out = new ZipOutputStream(new BufferedOutputStream(
                    dest));
            byte data[] = new byte[2048];

            for (int i = 0; i < files.size(); i++) {
                String srcPath = files.get(i).getAbsolutePath();
                FileInputStream fi = new FileInputStream(srcPath);
                origin = new BufferedInputStream(fi,
                        2048);
                // Entries are named by the last path segment only, so two files named "a.txt" in
                // different folders raise a duplicate-entry exception and the archive is deleted.
                ZipEntry entry = new ZipEntry(srcPath.substring(srcPath
                        .lastIndexOf("/") + 1));
                out.putNextEntry(entry);
                int count;
                while ((count = origin.read(data, 0,
                        2048)) != -1) {
                    out.write(data, 0, count);
                }
                origin.close();
            }
            // Closing the zip stream finishes the archive and closes the file stream beneath it.
            out.close();
        } catch (Exception e) {
            VLog.error("Compress", Log.getStackTraceString(e));
            closeQuietly(origin);
            closeQuietly(out);
            closeQuietly(dest);
            if (dest != null) {
                outputFile.delete();
            }
        }
    }

    /**
     * Close errors are swallowed so cleanup can go on to the next stream.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Exception ignored) {
        }
    }
}
