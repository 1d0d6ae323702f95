/*
 * Static helpers for Android external storage: they find volume paths by reflecting on
 * StorageManager, check mount state and write permission, measure free space, delete directory
 * trees, choose an app root directory, and save a bitmap into the media store. The no-argument
 * path lookups take their context from App.getInstance().app, while the others use the Context
 * they are given. isSDCardAvailable guards clearDir, deleteDir and getAvailableStorage.
 * saveImage2DCIM calls getAvailableStorage and isSDCardAvailable before it inserts the image, and
 * then hands the stored file path to MediaScannerHelper.
 */
package component.toolkit.utils.sdcard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.provider.MediaStore;
import android.text.TextUtils;

import component.toolkit.utils.App;
import component.toolkit.utils.LogUtils;
import component.toolkit.utils.permission.PermissionUtils;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * SDCard storage utility class
 */
public final class SDCardUtils {

    public static final String TAG = "SDCardUtils";

    // Can not be instantiated
    private SDCardUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Permission string checked by hasExternalStoragePermission(Context).
     */
    public static final String EXTERNAL_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";

    /**
     * Reads StorageVolume getPath and isRemovable through reflection and keeps only the volumes
     * whose removable flag equals the argument. For example, passing true keeps removable cards
     * and drops built-in storage. A reflection failure is printed, and any paths collected before
     * it are still returned.
     */
    public static List<String> getSDCardPaths(boolean removable) {
        List<String> list = new ArrayList<>();
        StorageManager sm = (StorageManager) App.getInstance().app.getSystemService(Context.STORAGE_SERVICE);
        Class<?> volumeClass = null;
        try {
            volumeClass = Class.forName("android.os.storage.StorageVolume");
            Method getVolumeList = StorageManager.class.getMethod("getVolumeList");
            Method getPath = volumeClass.getMethod("getPath");
            Method isRemovable = volumeClass.getMethod("isRemovable");
            Object result = getVolumeList.invoke(sm);
            for (int i = 0, length = Array.getLength(result); i < length; i++) {
                Object volumeStorage = Array.get(result, i);
                String path = (String) getPath.invoke(volumeStorage);
                boolean removableResult = (boolean) isRemovable.invoke(volumeStorage);
                if (removable == removableResult) {
                    list.add(path);
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Checks the caller's or this process's grant of the write permission, not the mount state.
     */
    public static boolean hasExternalStoragePermission(Context context) {
        int perm = context.checkCallingOrSelfPermission(EXTERNAL_STORAGE_PERMISSION);
        return perm == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Takes no context and checks no permission: it is true only when primary external storage
     * reports MEDIA_MOUNTED.
     */
    public static boolean hasExternalStoragePermission() {
        return android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
    }

    /**
     * get sdcard path list
     */
    public static List<String> getSDCardPaths() {
        // On success the result is the fixed-size Arrays.asList view of the String[] that
        // getVolumePaths returns. On any reflection failure it is the empty ArrayList made below,
        // which isSDCardEnable reads as no storage.
        StorageManager mStorageManager = (StorageManager) App.getInstance().app.getSystemService(Context.STORAGE_SERVICE);
        List<String> list = new ArrayList<>();
        try {
            Method getVolumePathsMethod = StorageManager.class.getMethod("getVolumePaths");
            getVolumePathsMethod.setAccessible(true);
            Object result = getVolumePathsMethod.invoke(mStorageManager);
            list = Arrays.asList((String[]) result);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Clear the contents of this directory in SD card
     */
    public static boolean clearDir(String path) {
        // An empty path or unavailable storage returns false. A missing path or a plain file
        // returns true, because there is nothing to clear.
        if (TextUtils.isEmpty(path) || !isSDCardAvailable()) {
            return false;
        }

        LogUtils.d(TAG, "deleteDir path:" + path);
        try {
            File dir = new File(path);
            if (!dir.exists() || !dir.isDirectory()) {
                return true;
            }

            // Direct files are deleted one by one, and each subdirectory is removed whole by
            // deleteDir, so only the top directory itself survives. Failed deletes and caught
            // exceptions are only logged or ignored, so true does not prove the directory is
            // empty.
            for (File file : dir.listFiles()) {
                if (file == null) {
                    continue;
                }

                if (!file.exists()) {
                    continue;
                }

                if (file.isFile()) {
                    file.delete();
                }

                if (file.isDirectory()) {
                    deleteDir(file.getAbsolutePath());
                }
            }
        } catch (Exception e) {
            LogUtils.d(TAG, e.toString());
        }
        return true;
    }

    /**
     * Delete this directory in SD card and its contents
     */
    public static boolean deleteDir(String path) {
        if (TextUtils.isEmpty(path) || !isSDCardAvailable()) {
            return false;
        }

        LogUtils.d(TAG, "deleteDir path:" + path);
        try {
            File dir = new File(path);
            // A path that does not exist or is not a directory counts as done and returns true.
            if (!dir.isDirectory()) {
                return true;
            }

            // Depth-first: the children of each subdirectory are removed by recursion before the
            // dir.delete() below, because File.delete only removes empty directories.
            for (File file : dir.listFiles()) {
                if (file == null) {
                    continue;
                }

                if (!file.exists()) {
                    continue;
                }

                if (file.isFile()) {
                    file.delete();
                }

                if (file.isDirectory()) {
                    deleteDir(file.getAbsolutePath());
                }
            }
            dir.delete();
        } catch (Exception e) {
            LogUtils.d(TAG, e.toString());
        }
        return true;
    }

    /**
     * @return get SD card available storage, byte
     */
    public static long getAvailableStorage() {
        if (!isSDCardAvailable()) {
            return 0;
        }

        try {
            // The block count is held in a long, so the product is computed in long arithmetic.
            // For example, 1,000,000 blocks of 4096 bytes make 4,096,000,000 bytes, which is more
            // than an int can hold. A RuntimeException from StatFs yields 0.
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().toString());
            long longBlockCount = statFs.getAvailableBlocks();
            int storageSize = statFs.getBlockSize();
            long capacity = longBlockCount * storageSize;
            return capacity;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static String getExtPath(Context context) {
        StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        String extPath = "";
        try {
            // Looks up getVolumePaths on the runtime class of the service. Each path that differs
            // from the primary external directory and can be written overwrites extPath, so the
            // last match wins. The result is empty when nothing matches or the reflection fails.
            Method getVolumePaths = sm.getClass().getMethod("getVolumePaths");
            String[] paths = (String[]) getVolumePaths.invoke(sm);
            String primaryPath = Environment.getExternalStorageDirectory().getPath();//这个方法里就是使用反射，判断paths数组中路径是否为primaryPath，不是才执行后面代码
            if (paths != null) {
                for (int i = 0; i < paths.length; i++) {
                    if (!paths[i].equals(primaryPath) && new File(paths[i]).canWrite()) {
                        extPath = paths[i];
                    }
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return extPath;
    }

    public static String getRootDirPath(Context context) {
        String rootDir = "";
        // Fallback order: the app's external files dir; then a hand-built
        // <external>/Android/data/<package>/files, created if it is missing; then internal
        // getFilesDir(). The external choices are used only with the permission granted and
        // storage mounted.
        if (hasExternalStoragePermission(context) && android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            File file = context.getExternalFilesDir("");
            if (file != null && file.exists()) {
                rootDir = file.getAbsolutePath();
            } else {
                File externalStorageDir = android.os.Environment.getExternalStorageDirectory();
                File androidDataDir = new File(new File(externalStorageDir, "Android"), "data");
                File appFilesDir = new File(new File(androidDataDir, context.getPackageName()), "files");
                // If mkdirs fails, rootDir stays empty and the internal files dir below is used.
                if (!appFilesDir.exists()) {
                    if (appFilesDir.mkdirs()) {
                        rootDir = appFilesDir.getAbsolutePath();
                    }
                } else {
                    rootDir = appFilesDir.getAbsolutePath();
                }
            }
        }

        if (TextUtils.isEmpty(rootDir)) {
            rootDir = context.getFilesDir().getAbsolutePath();
        }

        return rootDir;
    }

    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    @SuppressLint("NewApi")
    public static String getSDRootPath() {
        // Walks up only when a second card is found. For example, /storage/emulated/0 becomes
        // /storage/emulated, and becomes /storage if the storage is emulated, so the result is a
        // parent shared by both volumes.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (isSecondSDCardAvailable()) {
            path = Environment.getExternalStorageDirectory().getParent();
            if (Environment.isExternalStorageEmulated()) {
                path = new File(path).getParent();
            }
        }
        return path;
    }

    public static String getSecondSDCardPath() {
        // Scans the siblings of the primary external directory. It returns the first one that is a
        // readable directory with a nonzero length and is not the primary path itself. It returns
        // null when storage is not mounted, there is no parent, or listFiles fails.
        if (hasExternalStoragePermission()) {
            final String firstExternalStorage = android.os.Environment.getExternalStorageDirectory().getParent();
            if (!TextUtils.isEmpty(firstExternalStorage)) {
                File[] files = new File(firstExternalStorage).listFiles();

                if (files == null) {
                    return null;
                }

                for (File file : files) {
                    if (file.isDirectory() && file.canRead()
                        && file.length() > 0
                        && !file.getAbsolutePath().equals(getSDCardPath())) {
                        return file.getAbsolutePath();
                    }
                }
            }
        }

        return null;
    }

    public static boolean isSDCardAvailable() {
        // Returns true at once when the storage state is MEDIA_MOUNTED.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return true;
        }
        // Not reported as mounted: probe by creating and deleting a test file
        boolean ret = false;
        try {
            // The probe file is named from the current milliseconds, so it is unlikely to collide
            // with an existing file. createNewFile returns false if the name already exists, and
            // any exception leaves ret false.
            long now = new Date().getTime();
            String name = now + ".test";
            File file = new File(Environment.getExternalStorageDirectory().getPath(), name);
            ret = file.createNewFile();
            file.delete();
        } catch (Exception e) {

        }
        return ret;
    }

    public static boolean isSDCardEnable() {
        // True when reflection found at least one volume path. It does not check the mount state.
        return !getSDCardPaths().isEmpty();
    }

    public static boolean isSdCardCanUse() {
        // Requires both the write permission, as judged by PermissionUtils, and a mounted state.
        return PermissionUtils.checkPermission(
            "android.permission.WRITE_EXTERNAL_STORAGE") && android.os.Environment.MEDIA_MOUNTED.equals(
            android.os.Environment.getExternalStorageState());
    }

    public static boolean isSecondSDCardAvailable() {
        // Depends on the sibling-directory scan in getSecondSDCardPath, so any extra readable
        // folder beside the primary directory counts.
        return !TextUtils.isEmpty(getSecondSDCardPath());
    }

    public static boolean saveImage2DCIM(Context context, String import_pic_name, Bitmap import_bitmap)
        throws Exception {
        // A null or recycled bitmap, or an empty name, returns false before any storage is
        // touched.
        if (import_bitmap == null || import_bitmap.isRecycled()) {
            return false;
        }

        if (TextUtils.isEmpty(import_pic_name)) {
            return false;
        }

        // Estimates the bitmap size as rows times bytes per row. For example, 1000 rows of 4000
        // bytes need 4,000,000 bytes. Free space is compared before the mount check, so too little
        // space, including the 0 reported for unavailable storage, throws first.
        long required_size = import_bitmap.getHeight() * import_bitmap.getRowBytes();
        if (getAvailableStorage() < required_size) {
            throw new Exception("No enough memory exception");
        } else if (!isSDCardAvailable()) {
            throw new Exception("SDCard Not Mounted!");
        }

        // Add picture to Media database
        String result = MediaStore.Images.Media.insertImage(
            context.getContentResolver(), import_bitmap, import_pic_name, " ");

        // insertImage returns the new row's URI as a string, or an empty result when it fails. The
        // method still returns true once the checks above have passed, whether or not a URI came
        // back.
        if (!TextUtils.isEmpty(result)) {
            Uri uri = Uri.parse(result);

            String file_save_path = "";
            Cursor mediaCursor = null;
            String[] MEDIA_PROJECTION = { MediaStore.Images.Media.DATA };
            try {
                // Queries the DATA column of the inserted row to get its file path. moveToFirst is
                // assumed to land on that single row.
                mediaCursor =
                    context.getContentResolver().query(uri, MEDIA_PROJECTION, null, null, null);
                int column_index = mediaCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                mediaCursor.moveToFirst();
                file_save_path = mediaCursor.getString(column_index);

                // Let the media scanner pick up the saved file
                MediaScannerHelper.MediaScannerModel mediaScannerModel =
                    new MediaScannerHelper.MediaScannerModel();
                mediaScannerModel.mFilePath = file_save_path;
                mediaScannerModel.mMimeType = "image/jpeg";
                // The scan is typed image/jpeg and receives the path read from the media store.
                new MediaScannerHelper(context, mediaScannerModel);
            } catch (Throwable e) {
                // On any failure the cursor is closed quietly and the original error is rethrown
                // to the caller.
                if (mediaCursor != null) {
                    try {
                        mediaCursor.close();
                    } catch (Exception closeError) {

                    }
                }
                throw e;
            }
            try {
                mediaCursor.close();
            } catch (Exception e) {

            }
            mediaCursor.close();
        }
        return true;
    }
}
