/*
 * Helpers for finding external storage, copying app assets to disk, creating folders and measuring
 * free space. The storage root is worked out once from /proc/mounts and the default external
 * directory, then cached in sdcardRoot; every GetSdcard* helper builds its paths under it.
 * Creating files and folders tries plain java.io first and, on API 19 and above, falls back to
 * LegacyFileCreator. mkdirs and getOutputStream share that pattern, and CopyStreamToFile uses
 * both.
 */
package com.cyviren.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileUtil {

    public static final int MB = 1024 * 1024;

    /**
     * Cached on the first lookup that finds mounted storage and never reset, so later mount
     * changes are not seen.
     */
    private static File sdcardRoot = null;

    public static File GetSdcardFile(String fileName) {
        return new File(GetSdcardFileName(fileName));
    }

    /**
     * Returns null when no mounted storage is found. Otherwise "logs/a.txt" gives
     * "root/logs/a.txt", and "root/logs" is created first if it is missing.
     */
    public static String GetSdcardFileName(String fileName) {
        String internalFileName = null;
        File root = getMountedSdcard();
        if (root != null) {
            int index = fileName.lastIndexOf('/');
            if (index >= 0) {
                File parent = new File(root.getAbsolutePath() + "/" + fileName.substring(0, index));
                if (!parent.exists()) {
                    parent.mkdirs();
                }
            }
            internalFileName = root.getAbsolutePath() + "/" + fileName;
        }
        return internalFileName;
    }

    /**
     * Returns only the File object and does not create the folder; returns null when storage is
     * not mounted.
     */
    public static File GetSdcardFolder(String dirName) {
        File root = getMountedSdcard();
        File folder = null;
        if (root != null) {
            folder = new File(root.getAbsolutePath() + "/" + dirName);
        }
        return folder;
    }

    public static boolean IsSdcardFolderOrFileExist(String folderName) {
        File folder = GetSdcardFolder(folderName);
        if (folder == null) {
            return false;
        }
        return folder.exists();
    }

    /**
     * Returns the folder, created if it was missing, or null when storage is not mounted; a failed
     * mkdirs is not reported.
     */
    public static File CreateSdcardFolder(String folderName) {
        File dir = GetSdcardFolder(folderName);
        if (dir == null) {
            return null;
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Returns null unless the storage state is mounted and the default directory exists; in that
     * case it returns the cached root.
     */
    private static File getMountedSdcard() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File root = Environment.getExternalStorageDirectory();
            if (root.exists()) {
                return resolveSdcardRoot();
            }
        }
        return null;
    }

    private static File resolveSdcardRoot() {
        if (sdcardRoot == null) {
            sdcardRoot = Environment.getExternalStorageDirectory();

            // When several writable mount points are found, the first one is used, unless one of
            // them equals the default external directory, which then wins.
            ArrayList<String> sdcardPaths = getExternalStorage();
            if (sdcardPaths != null) {
                if (sdcardPaths.size() > 1) {
                    // If there are multiple external storage paths, pick up the first one
                    sdcardRoot = new File(sdcardPaths.get(0));
                }

                for (String sdcardPath : sdcardPaths) {
                    if (sdcardPath.equalsIgnoreCase(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                        sdcardRoot = Environment.getExternalStorageDirectory();
                        break;
                    }
                }
            }
        }
        return sdcardRoot;
    }

    public static void CopyAssetFiles(Context context, String folderName, String destDir) {
        AssetManager assetManager = context.getResources().getAssets();
        String[] files = null;
        try {
            files = assetManager.list(folderName);
        } catch (IOException e) {
            VLog.error("FileUtil", "Failed to get asset file list.");
        }

        for (String file : files) {
            try {
                // An entry that can't be opened as a file is treated as a folder and copied
                // recursively into a matching subfolder of destDir.
                InputStream in = assetManager.open(folderName + '/' + file);
                if (in != null) {
                    CopyStreamToFile(context, in, destDir + '/' + file);
                    in.close();
                } else {
                    CopyAssetFiles(context, folderName + '/' + file, destDir + '/' + file);
                }
            } catch (IOException e) {
                // If we failed to open the file, assume it is a directory
                CopyAssetFiles(context, folderName + '/' + file, destDir + '/' + file);
            }
        }
    }

    /**
     * Copies one asset into dstDir under its own file name; failures are logged and the copy is
     * dropped.
     */
    public static void copyAssetFile(Context context, String srcFileName, String dstDir) {
        AssetManager assetManager = context.getAssets();
        try {
            InputStream in = assetManager.open(srcFileName);
            String dstFileName = srcFileName;
            int index = srcFileName.lastIndexOf('/');
            if (index >= 0) {
                dstFileName = dstFileName.substring(index);
            }

            if (dstDir.endsWith("/")) {
                dstFileName = dstDir + dstFileName;
            } else {
                dstFileName = dstDir + "/" + dstFileName;
            }

            CopyStreamToFile(context, in, dstFileName);
            in.close();
        } catch (IOException e) {
            VLog.error("FileUtil", Log.getStackTraceString(e));
        }
    }

    public static void CopyStreamToFile(Context context, InputStream inputStream, String fullPathFileName) {
        File newFile = new File(fullPathFileName);
        // An existing file is never overwritten, so assets that were already copied are left as
        // they are.
        if (newFile.exists()) {
            return;
        }

        // Missing parent folders are created first, with the same fallback as mkdirs.
        int index = fullPathFileName.lastIndexOf('/');
        if (index >= 0) {
            String dirName = fullPathFileName.substring(0, index);
            File dirFile = new File(dirName);
            if (!dirFile.exists()) {
                mkdirs(context, dirFile);
            }
        }

        // If no stream can be opened, the copy is skipped; the input stream stays open for the
        // caller to close.
        OutputStream out = getOutputStream(context, newFile);
        if (out == null) {
            return;
        }

        int length;
        byte[] buffer = new byte[1024];
        try {
            // Copies in 1024-byte chunks. The output is closed in finally even when a write fails,
            // so a partial file can remain.
            while ((length = inputStream.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            out.flush();
        } catch (IOException e) {
            VLog.error("FileUtil", Log.getStackTraceString(e));
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                VLog.error("FileUtil", Log.getStackTraceString(e));
            }
        }
    }

    /**
     * For example, ("a/", "b") and ("a", "b") both give "a/b"; a leading slash on p2 is kept.
     */
    public static String CombinePath(String p1, String p2) {
        String fullPath;
        if (p1.endsWith("/")) {
            fullPath = p1 + p2;
        } else {
            fullPath = p1 + "/" + p2;
        }
        return fullPath;
    }

    public static boolean hasSdcard() {
        return getMountedSdcard() != null;
    }

    public static long getSdcardAvailableSize() {
        return getAvailableSize(Environment.getExternalStorageDirectory().getPath());
    }

    /**
     * Free space in whole megabytes, truncated: 262144 free blocks of 4096 bytes make 1073741824
     * bytes, so 1024.
     */
    public static long getAvailableSize(String dirPath) {
        StatFs statFs = new StatFs(dirPath);
        long blockSizeInByte = statFs.getBlockSize();
        long blockCount = statFs.getAvailableBlocks();
        return (blockCount * blockSizeInByte) / MB;
    }

    /**
     * Returns true if the path exists afterwards as a directory; a plain file already at that path
     * gives false. On API 19 and above, a failed mkdirs is retried through LegacyFileCreator.
     */
    public static boolean mkdirs(Context context, File dir) {
        boolean created = false;
        if (dir.exists()) {
            created = dir.isDirectory();
        } else {
            created = dir.mkdirs();
            if (!created) {
                // Fall back to LegacyFileCreator on API 19 and above
                if (Build.VERSION.SDK_INT >= 19) {
                    LegacyFileCreator fileCreator = new LegacyFileCreator(context, dir);
                    created = fileCreator.createDirectories();
                }
            }
        }
        return created;
    }

    /**
     * Returns null when neither FileOutputStream nor, on API 19 and above, LegacyFileCreator can
     * open the file. The caller owns the stream and must close it.
     */
    public static OutputStream getOutputStream(Context context, File file) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            VLog.error("FileUtil", Log.getStackTraceString(e));
        }

        if (out == null) {
            // Fall back to LegacyFileCreator on API 19 and above
            if (Build.VERSION.SDK_INT >= 19) {
                LegacyFileCreator fileCreator = new LegacyFileCreator(context, file);
                try {
                    out = fileCreator.openOutputStream();
                } catch (IOException e) {
                    VLog.error("FileUtil", Log.getStackTraceString(e));
                }
            }
        }
        return out;
    }

    /**
     * Collects vold vfat and fuse mount points from /proc/mounts in file order. Returns null, not
     * an empty list, when none pass the checks or the file can't be read.
     */
    public static ArrayList<String> getExternalStorage() {
        File file = new File("/proc/mounts");
        ArrayList<String> result = new ArrayList<String>();
        try {
            BufferedReader bufReader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            if (bufReader != null) {
                String line;
                while ((line = bufReader.readLine()) != null) {
                    String mountPoint = parseMountLine(line);
                    if (mountPoint != null) {
                        result.add(mountPoint);
                    }
                }
                bufReader.close();
            }
        } catch (FileNotFoundException e) {
            VLog.error("FileUtil", Log.getStackTraceString(e));
        } catch (IOException e) {
            VLog.error("FileUtil", Log.getStackTraceString(e));
        }

        if (result.isEmpty()) {
            // Return null instead of an empty list
            return null;
        } else {
            return result;
        }
    }

    /**
     * Blank lines and lines starting with '#' are skipped; a vold-backed vfat mount is tried
     * before a fuse mount.
     */
    private static String parseMountLine(String line) {
        if (line == null || line.isEmpty() || line.startsWith("#")) {
            // Skip comments or empty lines;
            return null;
        }

        // Find out /dev/block/vold based path.
        String mountPoint = matchMountPoint(line, "/dev/block/vold.* (/.+?) vfat .*");
        if (mountPoint == null) {
            mountPoint = matchMountPoint(line, "/dev/fuse.* (/.+?) fuse .*");
        }
        return mountPoint;
    }

    private static String matchMountPoint(String line, String patternString) {
        String mountPoint = null;
        Pattern pattern = Pattern.compile(patternString);
        Matcher m = pattern.matcher(line);

        if (m.find()) {
            mountPoint = m.group(1);
            // Mount paths that contain "asec" or "secure", and paths the app can't write to, are
            // rejected.
            if (mountPoint.contains("asec") || mountPoint.contains("secure")) {
                // Special cases, return null
                mountPoint = null;
            } else if (!new File(mountPoint).canWrite()) {
                // Make sure we can write to the external storage
                mountPoint = null;
            }
        }

        return mountPoint;
    }
}
