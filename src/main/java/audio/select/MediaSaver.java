/*
 * Saves a local image file into the device's shared photo collection and returns whether it
 * worked. saveImage chooses by SDK level. From Android 10, saveToMediaStore inserts a MediaStore
 * row built by buildContentValues, streams the bytes into it with copyToUri, clears the pending
 * flag and broadcasts a scan request. Earlier versions use saveToFileSystem, which writes a copy
 * under DCIM/Camera and asks MediaScannerConnection to index it. Both paths name the file with
 * createFileName and the current time, and report failure by returning false, printing any
 * exception they catch.
 */
package audio.select;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public class MediaSaver {

    public static void onScanned(String path, Uri uri) {
        onScanResult(path, uri);
    }

    public static void onScanResult(String path, Uri uri) {

    }

    // Copies only when the device uses scoped storage.
    public static void copyToUri(Context context, ContentResolver resolver, File source, Uri dest) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            OutputStream os = resolver.openOutputStream(dest);
            Files.copy(source.toPath(), os);
            os.close();
        }
    }

    public static String createFileName(long timeMillis) {
        // For timeMillis 42 the name is "chengpian_42.jpg"; both save paths use it, so two saves
        // in the same millisecond produce the same name.
        return "chengpian_" + timeMillis + ".jpg";
    }

    /**
     * RELATIVE_PATH is set only from Android 10, so below that the row carries no folder; one
     * timeMillis fills the title, display name and all three date columns, and SIZE comes from the
     * source file, which File.length reports as 0 when it does not exist.
     */
    public static ContentValues buildContentValues(File imageFile, long timeMillis) {
        ContentValues values = new ContentValues();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
        }

        values.put(MediaStore.Images.ImageColumns.TITLE, createFileName(timeMillis));
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, createFileName(timeMillis));
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.DATE_TAKEN, timeMillis);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, timeMillis);
        values.put(MediaStore.MediaColumns.DATE_ADDED, timeMillis);
        values.put(MediaStore.MediaColumns.SIZE, imageFile.length());

        return values;
    }

    // Android 10 and later go through MediaStore; older versions copy into DCIM/Camera.
    public static boolean saveImage(Context context, String sourcePath) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return saveToFileSystem(context, sourcePath);
        } else {
            return saveToMediaStore(context, sourcePath);
        }
    }

    public static boolean saveToMediaStore(Context context, String sourcePath) {
        boolean result = false;

        try {
            ContentResolver resolver = context.getContentResolver();
            File imageFile = new File(sourcePath);

            final long timeMillis = System.currentTimeMillis();
            final ContentValues values = buildContentValues(imageFile, timeMillis);

            // insert creates the row and returns its content Uri, which copyToUri then fills with
            // the image bytes.
            final Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            copyToUri(context, resolver, imageFile, uri);

            // The values are emptied so the update below changes only IS_PENDING; setting it to 0
            // marks the item as finished in MediaStore.
            values.clear();
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);

            context.getContentResolver().update(uri, values, null, null);

            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(uri);
            context.sendBroadcast(mediaScanIntent);

            // Reached only when every step above ran without throwing; any exception leaves result
            // false.
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static boolean saveToFileSystem(Context context, String sourcePath) {
        File source = new File(sourcePath);

        File destFile = null;
        boolean ret = false;
        try {
            // The mkdirs result is not checked; a folder that could not be made surfaces as an
            // IOException from createNewFile and a false return.
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "Camera");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            destFile = new File(dir, createFileName(System.currentTimeMillis()));
            // An existing file with this name counts as success and is overwritten by the copy
            // below.
            if (!destFile.exists()) {
                ret = destFile.createNewFile();
            } else {
                ret = true;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        if (!ret) {
            return false;
        }

        FileInputStream fis = null;
        BufferedOutputStream bos = null;
        try {
            fis = new FileInputStream(source);
            bos = new BufferedOutputStream(new FileOutputStream(destFile));
            byte[] buffer = new byte[1024];
            int read;
            // read returns -1 at end of file, which ends the loop.
            while ((read = fis.read(buffer)) > 0) {
                bos.write(buffer, 0, read);
            }

            MediaScannerConnection.scanFile(context, new String[] {destFile.getAbsolutePath()},
                    new String[] {"image/*"}, new MediaScanCompletedListener());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (fis != null) fis.close();
                // Closing the buffered stream flushes its remaining bytes to the destination file.
                if (bos != null) bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return true;
    }
}
