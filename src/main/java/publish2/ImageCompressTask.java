package publish2;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.media.CpLocalMedia;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.cpgc.tab.activity.PublishActivity;

import component.toolkit.utils.App;

import java.io.File;

public class ImageCompressTask implements Runnable {
    public CpLocalMedia media;
    public String path;
    // Images larger than this many KB get compressed.
    public long maxSizeKb = 5 * 1024;

    public CompressCallback callback;

    public interface CompressCallback {
        void onSuccess(String compressPath);
        void onFailure(String msg);
    }

    public ImageCompressTask(CpLocalMedia media, CompressCallback callback) {
        this.media = media;
        this.callback = callback;
    }

    public ImageCompressTask(String path, CompressCallback callback) {
        this.path = path;
        this.callback = callback;
    }

    /**
     * Creates the compress directory first if needed, so that the compressor can write the target;
     * if resolveFileName yields an empty string, the result is the directory followed by a bare
     * separator.
     */
    public final String buildOutputPath(String sourceName) {
        String dir = PublishActivity.COMPRESS_PHOTO_DIR;
        FileUtil.createDirectoryIfAbsent(dir);
        String name = resolveFileName(sourceName);
        return dir + File.separator + name;
    }

    /**
     * Chooses the output name in priority order: the media's sandbox path returned whole, then
     * empty for an empty source, then the last segment of a non-content path, then the last
     * segment of the media's real path, and last the DATA column queried for the content URI; for
     * example, /sdcard/DCIM/a.jpg gives a.jpg.
     */
    public final String resolveFileName(String sourceName) {
        if (media != null && !TextUtils.isEmpty(media.getSandboxPath())) {
            return media.getSandboxPath();
        }
        if (TextUtils.isEmpty(sourceName)) {
            return "";
        }
        if (!sourceName.startsWith("content://")) {
            // lastIndexOf returns -1 when there is no slash, so adding one keeps the whole string.
            return sourceName.substring(sourceName.lastIndexOf("/") + 1);
        }

        if (media != null && sourceName.startsWith("content://") && !TextUtils.isEmpty(media.getRealPath())) {
            return media.getRealPath().substring(media.getRealPath().lastIndexOf("/") + 1);
        }

        // Look up the file path behind the content URI.
        Cursor cursor = null;
        // A failed or empty query is printed and falls through to the empty-name return, while the
        // finally block closes the cursor on every path.
        try {
            cursor = App.getInstance().app.getContentResolver().query(Uri.parse(sourceName),
                    new String[]{MediaStore.Images.Media.DATA},
                    null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String realPath = cursor.getString(0);
                if (!TextUtils.isEmpty(realPath)) {
                    return realPath.substring(realPath.lastIndexOf("/") + 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return "";
    }

    /**
     * Maps a content URI to the filesystem path stored in its DATA column; empty input, a
     * non-content path, a failed query or an empty column all return the input unchanged.
     */
    public final String resolveContentPath(String sourcePath) {
        if (TextUtils.isEmpty(sourcePath) || !sourcePath.startsWith("content://")) {
            return sourcePath;
        }

        Cursor cursor = null;
        try {
            cursor = App.getInstance().app.getContentResolver().query(Uri.parse(sourcePath),
                    new String[]{MediaStore.Images.Media.DATA},
                    null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String realPath = cursor.getString(0);
                if (!TextUtils.isEmpty(realPath)) {
                    return realPath;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return sourcePath;
    }

    @Override
    public void run() {
        // If media is null or its path is empty, control falls through to the path check, and a
        // media-built task has a null path there and so fails.
        if (media != null && !TextUtils.isEmpty(media.getPath())) {
            try {
                long originSize;
                if (media.getPath().startsWith("content://") || media.getPath().startsWith("file://")) {
                    originSize = new File(media.getRealPath()).length();
                } else {
                    originSize = new File(media.getPath()).length();
                }
                // maxSizeKb is in kilobytes, so the default 5 * 1024 compares against 5,242,880
                // bytes: a 6 MB image is compressed, while a 4 MB one passes through.
                if (originSize > maxSizeKb * 1024) {
                    Uri sourceUri;
                    String mediaLocal = media.getPath();
                    // URI strings are parsed as they are, and plain paths are wrapped with
                    // Uri.fromFile, so the compressor always receives a URI.
                    if (!TextUtils.isEmpty(mediaLocal) &&
                            (mediaLocal.startsWith("content://") || mediaLocal.startsWith("file://"))) {
                        sourceUri = Uri.parse(mediaLocal);
                    } else {
                        sourceUri = Uri.fromFile(new File(media.getPath()));
                    }
                    // The target is always a file URI, so getPath gives the plain filesystem path
                    // that is passed to onSuccess.
                    Uri targetUri = Uri.fromFile(new File(buildOutputPath(media.getPath())));
                    FileUtil.compressImageToSize(sourceUri, targetUri, maxSizeKb * 1024);
                    callback.onSuccess(targetUri.getPath());
                } else {
                    callback.onSuccess(media.getPath());
                }
            } catch (Exception e) {
                // Any exception thrown while sizing, compressing or running the success callback
                // is printed and turned into onFailure with the fixed message.
                e.printStackTrace();
                callback.onFailure("压缩失败");
            }
        } else if (!TextUtils.isEmpty(path)) {
            try {
                long originSize;
                if (path.startsWith("content://")) {
                    originSize = new File(resolveContentPath(path)).length();
                } else {
                    originSize = new File(path).length();
                }
                if (originSize > maxSizeKb * 1024) {
                    Uri sourceUri;
                    if (!TextUtils.isEmpty(path) && path.startsWith("content://")) {
                        sourceUri = Uri.parse(path);
                    } else {
                        sourceUri = Uri.fromFile(new File(path));
                    }
                    Uri targetUri = Uri.fromFile(new File(buildOutputPath(path)));
                    FileUtil.compressImageToSize(sourceUri, targetUri, maxSizeKb * 1024);
                    callback.onSuccess(targetUri.getPath());
                } else {
                    callback.onSuccess(path);
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.onFailure("压缩失败");
            }
        } else {
            // Neither a media path nor a path string is available, so the task fails at once.
            callback.onFailure("压缩失败");
        }
    }
}
