/*
 * Wraps external storage for file and image work, and most operations first call
 * isSdCardAvailable. That check accepts a mounted state, or otherwise tries to create and delete a
 * probe file. The directory helpers create paths or delete them recursively, and
 * getAvailableStorageSize reports free bytes from StatFs. saveBitmapToGallery runs the size and
 * availability checks first, then inserts the bitmap into MediaStore. It then looks up the
 * inserted image's file path and passes it to MediaScanHelper.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.exception.NoEnoughMemoryException;
import com.baidu.chengpian.uniformcomponent.exception.SDCardNotMountedException;

import java.io.File;
import java.util.Date;

/**
 * StorageUtils
 */
public class StorageUtils2 {

    /**
     * mkdirs also creates any missing parent directories. The result is true when something
     * already exists at the path, and false when storage is unavailable or creation fails.
     */
    public static boolean ensureDirectory(String path) {
        if (!isSdCardAvailable()) {
            return false;
        }

        boolean isSuccess = false;
        File t = new File(path);
        if (!t.exists()) {
            isSuccess = t.mkdirs();
        } else {
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * Deletes depth-first: files are removed, subdirectories are handled by recursion, then the
     * emptied directory is removed. Failures on single deletes are ignored, and the result is true
     * whenever the path is non-empty and storage is available.
     */
    public static boolean deleteDirectory(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        if (!isSdCardAvailable()) {
            return false;
        }

        LogUtils2.log("deleteDir path:" + path);
        try {
            File delDir = new File(path);
            if (delDir.isDirectory()) {
                File[] files = delDir.listFiles();
                for (File f : files) {
                    if (f != null && f.exists()) {
                        if (f.isFile()) {
                            f.delete();
                        }
                        if (f.isDirectory()) {
                            deleteDirectory(f.getAbsolutePath());
                        }
                    }
                }
                // The directory can only be deleted after its contents are gone, which is why this
                // runs after the loop.
                delDir.delete();
            }
        } catch (Exception e) {
            LogUtils2.log(e.toString());
        }
        return true;
    }

    /**
     * Free bytes are block size times available blocks, for example 4096 × 250000 = 1,024,000,000.
     * The result is 0 when storage is unavailable or StatFs throws.
     */
    public static long getAvailableStorageSize() {
        if (!isSdCardAvailable()) {
            return 0;
        }
        try {
            String sdcardPath = Environment.getExternalStorageDirectory().toString();
            StatFs statFs = new StatFs(sdcardPath);
            long blockSize = statFs.getBlockSize();
            long blocks = statFs.getAvailableBlocks();
            return blockSize * blocks;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static boolean isSdCardAvailable() {
        try {
            String status = Environment.getExternalStorageState();
            if (status.equals(Environment.MEDIA_MOUNTED)) {
                return true;
            } else {
                // When the state is not mounted, the method creates a file named from the current
                // millis plus ".test", added to the storage root path string. It deletes the file
                // immediately and reports whether the creation succeeded. Any exception gives
                // false.
                Date date = new Date();
                long time = date.getTime();
                String testPath = Environment.getExternalStorageDirectory().getPath() + time + ".test";
                File testFile = new File(testPath);

                boolean result = testFile.createNewFile();

                testFile.delete();

                return result;
            }
        } catch (Exception e) {
        }

        return false;
    }

    public static boolean isSdCardWritable() {
        String status = Environment.getExternalStorageState();
        // A read-only mount returns false right away, and every other state defers to
        // isSdCardAvailable.
        if (status.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
            return false;
        }

        if (isSdCardAvailable())
            return true;
        return false;
    }

    /**
     * Returns "" for a null, recycled or untitled bitmap, and also when the insert or the path
     * lookup fails. It throws when free space is below the bitmap's pixel bytes or when storage is
     * unavailable.
     */
    public static String saveBitmapToGallery(Context context, String title, Bitmap map) throws
            SDCardNotMountedException, NoEnoughMemoryException {
        String path = "";
        if (map == null || map.isRecycled() || TextUtils.isEmpty(title)) {
            return path;
        }

        // Pixel bytes are height times row bytes. For example, a 1080 × 1080 ARGB_8888 bitmap has
        // 4320 bytes per row, so 1080 × 4320 = 4,665,600.
        long image_size = map.getHeight() * map.getRowBytes();

        long available_memory = StorageUtils2.getAvailableStorageSize();
        if (available_memory < image_size) {
            throw new NoEnoughMemoryException("No enough memory exception");
        }

        if (!StorageUtils2.isSdCardAvailable())
            throw new SDCardNotMountedException("SDCard Not Mounted!");

        Uri uri = null;

        String insertedUrl = "";
        try {
            // Any Throwable from insertImage is swallowed. This leaves insertedUrl empty, so no
            // path lookup happens.
            insertedUrl = MediaStore.Images.Media.insertImage(context.getContentResolver(), map, title, " ");
            LogUtils2.log("saveImage2DCIM:url:" + insertedUrl);

        } catch (Throwable t) {
        }

        if (!TextUtils.isEmpty(insertedUrl)) {
            uri = Uri.parse(insertedUrl);
        }

        // Only look up the file path when the image was inserted
        if (uri != null) {
            // Only the DATA column is requested, which holds the inserted image's filesystem path.
            String[] proj = {MediaStore.Images.Media.DATA};

            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri,
                        proj, // Which columns to return
                        null,       // WHERE clause; which rows to return (all rows)
                        null,       // WHERE clause selection arguments (none)
                        null);
                int column_index = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                path = cursor.getString(column_index);
                // The resolved path is passed to MediaScanHelper as a JPEG scan request, and
                // constructing it is the only call made.
                MediaScanHelper.ScanRequest request = new MediaScanHelper.ScanRequest();
                request.path = path;
                request.mimeType = "image/jpeg";
                new MediaScanHelper(context, request);
            } catch (Exception e) {
                // A failure during the lookup or the scan is logged, and the method returns
                // whatever path had been read so far, which may be empty.
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        return path;
    }

}
