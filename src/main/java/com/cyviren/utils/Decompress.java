package com.cyviren.utils;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Decompress {
    /**
     * Only failure to open the file is caught here. Errors while extracting are handled by the
     * stream overload.
     */
    public void unzip(String zipFile, String location) {
        try {
            unzip(new FileInputStream(zipFile), location);
        } catch (IOException e) {
            VLog.error("Decompress", Log.getStackTraceString(e));
        }
    }

    /**
     * Extracts every file entry under location. Entries that resolve outside it are skipped.
     */
    public void unzip(InputStream zipFile, String location) {

        // The trailing slash makes entry names append as children, so "out" plus "a.txt" gives
        // "out/a.txt".
        if (!location.endsWith("/")) {
            location += "/";
        }

        try {

            int len;
            ZipInputStream zis = new ZipInputStream(new BufferedInputStream(
                    zipFile));
            ZipEntry ze;

            // Entries must stay inside the target directory
            String basePath = new File(location).getCanonicalPath();
            // The trailing separator stops "/data/out" from accepting a sibling such as
            // "/data/outside/x".
            if (!basePath.endsWith(File.separator)) {
                basePath += File.separator;
            }

            while ((ze = zis.getNextEntry()) != null) {

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                String fileName = ze.getName();

                File outFile = new File(location + fileName);
                // For location "/data/out/", the entry "../a.txt" resolves to "/data/a.txt" and is
                // skipped.
                if (!outFile.getCanonicalPath().startsWith(basePath)) {
                    zis.closeEntry();
                    continue;
                }

                // Parent folders are not created. A directory entry, or an entry whose folder is
                // missing, throws here and ends the whole extraction.
                FileOutputStream fout = new FileOutputStream(outFile);

                while ((len = zis.read(buffer)) != -1) {
                    baos.write(buffer, 0, len);
                    fout.write(baos.toByteArray());
                    baos.reset();
                }

                fout.close();
                zis.closeEntry();
            }

            zis.close();

        } catch (FileNotFoundException e) {
            VLog.error("Decompress", Log.getStackTraceString(e));
        } catch (IOException e) {
            VLog.error("Decompress", Log.getStackTraceString(e));
        }
    }
}
