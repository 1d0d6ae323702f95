/*
 * Builds the MediaStore query for the picker and turns cursor rows into CpLocalMedia objects. The
 * config's chooseMode selects the WHERE clause and the matching bind args. loadAllAlbums then
 * hands this loader to a LoadAllAlbumsTask, which calls back into the query builders, parseMedia
 * and the folder helpers. parseMedia applies the MIME, size and duration filters again per row and
 * returns null for rejected rows. Folder sorting goes through MediaFolderComparator, which calls
 * compareFolders.
 */
package app.media.select;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;

import com.baidu.chengpian.uniformcomponent.media.CpLocalMedia;
import com.baidu.chengpian.uniformcomponent.media.CpLocalMediaFolder;
import com.baidu.chengpian.uniformcomponent.media.CpOnQueryAllAlbumListener;
import com.baidu.chengpian.uniformcomponent.media.SelectorConfig;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.util5.TaskExecutor2;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.Collections;
import java.util.List;

/**
 * 本地媒体加载器
 */
public class LocalMediaLoader extends BaseMediaQuery {   

    public LocalMediaLoader(@NonNull Context context, @NonNull SelectorConfig config) {
        super(context, config);
    }

    /**
     * 构建查询条件
     */
    public String buildQuerySelection() {
        String mimeTypeSelection = getMimeTypeFilter();
        String durationFilter = getVideoDurationFilter();
        String fileSizeFilter = getFileSizeFilter();

        // Modes are 1 for images, 2 for videos and 0 for both. buildQueryArgs must use the same
        // mapping so the "?" placeholders line up with the args.
        int chooseMode = getConfig().chooseMode;
        String selection;
        switch (chooseMode) {
            case 1:// 图片
                selection = buildSingleTypeSelection(fileSizeFilter, mimeTypeSelection);
                break;
            case 2: // 视频
                String onlyVideoMimeFilter = getOnlyVideoMimeFilter();
                selection = buildCombinedSelection(durationFilter, fileSizeFilter, onlyVideoMimeFilter);
                break;
            case 0:// 图片 + 视频
                String onlyVideoMime = getOnlyVideoMimeFilter();
                selection = buildMediaSelection(durationFilter, fileSizeFilter, mimeTypeSelection, onlyVideoMime);
                break;
            // An unknown mode gives a null selection with an empty arg array, so the query is not
            // filtered at all.
            default:
                selection = null;
                break;
        }
        return selection;
    }

    /**
     * SQL AND binds tighter than OR, so this reads as (image AND not gif AND not heic) OR (video
     * AND allowed video types AND duration range), and only the file size check covers both. The
     * first "?" takes the image type and the second the video type.
     */
    public static String buildMediaSelection(String durationFilter, String fileSizeFilter, String mimeTypeSelection, String onlyVideoMime) {
        return "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
                + mimeTypeSelection
                + " OR "
                + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
                + onlyVideoMime
                + " AND " + durationFilter + ")"
                + " AND " + fileSizeFilter;
    }

    public static String buildSingleTypeSelection(String fileSizeFilter, String mimeTypeSelection) {
        return MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
                + mimeTypeSelection
                + " AND "
                + fileSizeFilter;
    }

    /**
     * Uses a single placeholder, bound to the video type by buildQueryArgs.
     */
    public static String buildCombinedSelection(String durationFilter, String fileSizeFilter, String onlyVideoMime) {
        return MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
                + onlyVideoMime
                + " AND (" + durationFilter + ")"
                + " AND (" + fileSizeFilter + ")";
    }

    /**
     * 构建查询参数
     */
    public String[] buildQueryArgs() {
        int chooseMode = getConfig().chooseMode;
        // The order of values must follow the order of "?" in the selection: image before video in
        // mode 0.
        return switch (chooseMode) {
            case 1 ->  // 图片
                    new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)};
            case 2 ->  // 视频
                    new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};
            case 0 ->  // 图片 + 视频
                    new String[]{
                            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
                            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
                    };
            default -> new String[0];
        };
    }

    /**
     * 构建排序方式
     */
    public String buildSortOrder() {
        // Newest first. LoadAllAlbumsTask relies on this to choose the cover of the aggregate
        // album.
        return MediaStore.MediaColumns.DATE_MODIFIED + " DESC";
    }

    /**
     * 查询所有相册和媒体文件
     */
    public void loadAllAlbums(CpOnQueryAllAlbumListener listener) {
        // The query and parsing run on TaskExecutor2, not on the caller's thread, and the listener
        // is invoked from that task.
        TaskExecutor2.execute(new LoadAllAlbumsTask(this, listener));
    }

    /**
     * 解析媒体文件
     */
    public CpLocalMedia parseMedia(Cursor data, boolean isAndroidQ) {
        // Indices are taken by position in projection, so reordering that array changes which
        // column each value reads.
        int idColumn = data.getColumnIndexOrThrow(projection[0]);
        int pathColumn = data.getColumnIndexOrThrow(projection[1]);
        int mimeTypeColumn = data.getColumnIndexOrThrow(projection[2]);
        int widthColumn = data.getColumnIndexOrThrow(projection[3]);
        int heightColumn = data.getColumnIndexOrThrow(projection[4]);
        int durationColumn = data.getColumnIndexOrThrow(projection[5]);
        int sizeColumn = data.getColumnIndexOrThrow(projection[6]);
        int folderNameColumn = data.getColumnIndexOrThrow(projection[7]);
        int displayNameColumn = data.getColumnIndexOrThrow(projection[8]);
        int bucketIdColumn = data.getColumnIndexOrThrow(projection[9]);
        int dateAddedColumn = data.getColumnIndexOrThrow(projection[10]);
        int orientationColumn = data.getColumnIndexOrThrow(projection[11]);

        long id = data.getLong(idColumn);
        long size = data.getLong(sizeColumn);
        String mimeType = data.getString(mimeTypeColumn);
        String path = data.getString(pathColumn);
        String uri = buildMediaUri(id, mimeType, path);
        // Rows with no usable URI are dropped. Below Android Q this includes rows whose file no
        // longer exists on disk.
        if (TextUtils.isEmpty(uri)) {
            return null;
        }

        if (TextUtils.isEmpty(mimeType)) {
            mimeType = MimeTypes.getJpegMimeType();
        }

        // A wildcard image type is resolved from the file extension. GIFs found this way are
        // dropped, matching the SQL exclusion.
        if (mimeType.endsWith("image/*")) {
            mimeType = getMimeTypeFromUrl(path);
            boolean isFilterGif = MimeTypes.isGif(mimeType);
            if (isFilterGif) return null;
        }

        // Rows that are still a wildcard after resolving are dropped, and so are HEIC rows,
        // mirroring getMimeTypeFilter.
        if (mimeType.endsWith("image/*")) return null;
        if (MimeTypes.isHeic(mimeType)) return null;

        int width = data.getInt(widthColumn);
        int height = data.getInt(heightColumn);
        int orientation = data.getInt(orientationColumn);
        // Rotated media report swapped dimensions. For example, a 4000x3000 row with orientation
        // 90 becomes width 3000 and height 4000.
        if (orientation == 90 || orientation == 270) {
            width = data.getInt(heightColumn);
            height = data.getInt(widthColumn);
        }

        long duration = data.getLong(durationColumn);
        long dateAdded = data.getLong(dateAddedColumn);
        String folderName = data.getString(folderNameColumn);
        String displayName = data.getString(displayNameColumn);
        long bucketId = data.getLong(bucketIdColumn);

        if (TextUtils.isEmpty(displayName)) {
            displayName = MimeTypes.getFileName(path);
        }

        // With the flag on, files of 1 to 1023 bytes are dropped. A size of 0 is kept.
        if (getConfig().isFilterSizeDuration && size > 0 && size < 1024) {  
            return null;
        }

        boolean isFilterSizeBySecond = getConfig().isFilterSizeDuration;
        if (MimeTypes.isVideo(mimeType)) {
            // The duration column is compared directly with the configured limits, and a limit of
            // 0 disables its check. With a min of 3, a row with duration 2 is dropped.
            if (getConfig().filterVideoMinSecond > 0 && duration < getConfig().filterVideoMinSecond) {
                return null;
            }

            if (getConfig().filterVideoMaxSecond > 0 && duration > getConfig().filterVideoMaxSecond) {  
                return null;
            }

            // With the flag on, videos that report no positive duration are dropped.
            if (isFilterSizeBySecond && duration <= 0) {
                return null;
            }
        }

        CpLocalMedia media = CpLocalMedia.create();
        
        media.setMediaId(id);
        // Values are stored in setters that differ from the column they came from: bucket id in
        // position, MIME type in compressPath, folder name in androidQPath, size in duration and
        // date added in fileSize. LoadAllAlbumsTask reads position, compressPath and androidQPath
        // back, so changing this pairing changes how albums are grouped.
        media.setPosition(bucketId);
        media.setPath(uri);
        media.setRealPath(path);
        media.setSandboxPath(displayName);
        media.setAndroidQPath(folderName);
        media.setDateAdded(duration);
        media.setCompressPath(mimeType);
        media.setWidth(width);
        media.setHeight(height);
        media.setDuration(size);
        media.setFileSize(dateAdded);
        return media;
    }

    /**
     * 构建媒体文件的 URI
     */
    public String buildMediaUri(long virtualId, String mimeType, String path) {
        String realPathUri = null;
        try {

            Uri baseUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (MimeTypes.isImage(mimeType)) {
                    baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (MimeTypes.isVideo(mimeType)) {
                    baseUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (MimeTypes.isAudio(mimeType)) {
                    baseUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    baseUri = MediaStore.Files.getContentUri("external");
                }
                realPathUri = ContentUris.withAppendedId(baseUri, virtualId).toString();
            } else {
                // Before Q, a path that is already a content or file URI is used as is. A plain
                // path becomes a file URI only if the file exists, otherwise the result is null.
                if (!TextUtils.isEmpty(path)) {
                    if (path.startsWith("content://") || path.startsWith("file://")) {
                        realPathUri = path;
                    } else {
                        File pathFile = new File(path);
                        realPathUri = pathFile.exists() ? Uri.fromFile(pathFile).toString() : null;
                    }
                }
            }
        } catch (Exception e) {
            // Errors are logged, and null is returned, which parseMedia treats as a skipped row.
            LogUtils2.error("getRealPathUri error: " + e.getMessage() + ", path = " + path);
        }
        return realPathUri;
    }

    /**
     * 供相册查询任务查找或创建文件夹
     */
    public static CpLocalMediaFolder obtainFolder(LocalMediaLoader loader, String cover, String path, String folderName,
                                                  List<CpLocalMediaFolder> folders) {
        return loader.getOrCreateFolder(cover, path, folderName, folders);
    }

    /**
     * 查找指定名称的文件夹，不存在时创建并加入列表
     */
    public final CpLocalMediaFolder getOrCreateFolder(String cover, String path, String folderName,
                                                    List<CpLocalMediaFolder> folders) {
        // This is a linear scan by name. A folder with an empty name never matches, so rows with
        // an empty or null folder name each create a new folder.
        for (CpLocalMediaFolder existingFolder : folders) {
            String name = existingFolder.getName();
            if (!TextUtils.isEmpty(name) && TextUtils.equals(name, folderName)) {
                return existingFolder;
            }
        }

        CpLocalMediaFolder newFolder = new CpLocalMediaFolder();
        newFolder.setName(folderName);
        newFolder.setCoverPath(cover);
        newFolder.setDirPath(path);
        // The new folder is added to the caller's list, so later calls with the same name find it.
        folders.add(newFolder);
        return newFolder;
    }

    /**
     * 对文件夹进行排序
     */
    public void sortFolders(List<CpLocalMediaFolder> result) {
        // The result is sorted in place, with the largest imageCount first.
        Collections.sort(result, new MediaFolderComparator());
    }
 
    public static int compareFolders(CpLocalMediaFolder f1, CpLocalMediaFolder f2) {
        return compareFoldersByCount(f1, f2);
    }

    /**
     * 比较两个文件夹的媒体数量
     */
    public static int compareFoldersByCount(CpLocalMediaFolder f1, CpLocalMediaFolder f2) {
        // If either folder's media list is null, the pair is treated as equal and keeps its
        // relative order, because Collections.sort is stable.
        if (f1.getMedias() == null || f2.getMedias() == null) {
            return 0;
        }
        int size1 = f1.getImageCount();
        int size2 = f2.getImageCount();
        // The arguments are reversed to sort in descending order. For counts 5 and 9, compare(9,
        // 5) returns 1, which puts the 9-item folder first.
        return Integer.compare(size2, size1);
    }

    public final String guessMimeType(File file) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        // Looks the type up from the file name's extension only and may return null.
        return fileNameMap.getContentTypeFor(file.getName());
    }

    public String getMimeTypeFromUrl(String cover) {
        // The extension is lowercased before lookup, so "IMG.PNG" resolves the same as "img.png".
        String fileExtension = MimeTypeMap.getFileExtensionFromUrl(cover);
        String lowerCaseExtension = fileExtension.toLowerCase();
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowerCaseExtension);

        if (TextUtils.isEmpty(mimeType)) {
            String contentType = guessMimeType(new File(cover));
            if (!TextUtils.isEmpty(contentType)) {
                mimeType = contentType;
            }
        }

        // The result is never empty. If both lookups fail, it defaults to JPEG, which parseMedia
        // then treats as a plain image.
        if (TextUtils.isEmpty(mimeType)) {
            mimeType = "image/jpeg";
        }

        return mimeType;
    }        
}
