package app.media.select;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.media.LocalMedia;
import com.baidu.chengpian.uniformcomponent.media.LocalMediaFolder;
import com.baidu.chengpian.uniformcomponent.media.OnQueryAllAlbumListener;

import component.toolkit.utils.App;

import app.util5.TaskExecutor2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's pictures from the media store and groups them by album (bucket).
 */
public class PictureLoader {

    private static final String[] PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DATE_ADDED,
    };

    private static final class Holder {
        static final PictureLoader INSTANCE = new PictureLoader();
    }

    public static PictureLoader getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Queries on a worker thread; the listener gets the folders there, the all-pictures folder
     * first (bucket id -1), or an empty list when nothing can be read.
     */
    public void loadMediaFolders(OnQueryAllAlbumListener listener) {
        TaskExecutor2.execute(() -> {
            List<LocalMediaFolder> folders = queryFolders();
            if (listener != null) {
                listener.onAlbumsLoaded(folders);
            }
        });
    }

    public List<LocalMediaFolder> queryFolders() {
        List<LocalMediaFolder> result = new ArrayList<>();
        Map<Long, LocalMediaFolder> buckets = new LinkedHashMap<>();
        ArrayList<LocalMedia> all = new ArrayList<>();
        Cursor cursor = null;
        try {
            ContentResolver resolver = App.getInstance().app.getContentResolver();
            cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                    MediaStore.Images.Media.SIZE + " > 0", null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor == null) {
                return result;
            }
            while (cursor.moveToNext()) {
                LocalMedia media = new LocalMedia();
                media.mediaId = cursor.getLong(0);
                media.path = cursor.getString(1);
                media.realPath = media.path;
                media.absolutePath = media.path;
                media.fileName = cursor.getString(2);
                media.mimeType = cursor.getString(3);
                long bucketId = cursor.getLong(4);
                media.bucketName = cursor.getString(5);
                media.width = cursor.getInt(6);
                media.height = cursor.getInt(7);
                media.size = cursor.getLong(8);
                media.dateAdded = cursor.getLong(9);
                if (TextUtils.isEmpty(media.path)) {
                    continue;
                }
                LocalMediaFolder folder = buckets.get(bucketId);
                if (folder == null) {
                    folder = new LocalMediaFolder();
                    folder.setBucketId(bucketId);
                    folder.setFolderName(media.bucketName);
                    folder.setCoverPath(media.path);
                    buckets.put(bucketId, folder);
                }
                folder.getMedias().add(media);
                folder.setImageCount(folder.getImageCount() + 1);
                all.add(media);
            }
        } catch (Exception e) {
            return result;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!all.isEmpty()) {
            LocalMediaFolder allFolder = new LocalMediaFolder();
            allFolder.setBucketId(-1L);
            allFolder.setFolderName("最近项目");
            allFolder.setCoverPath(all.get(0).path);
            allFolder.setMedias(all);
            allFolder.setImageCount(all.size());
            result.add(allFolder);
        }
        result.addAll(buckets.values());
        return result;
    }
}
