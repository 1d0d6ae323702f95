/*
 * Runs one MediaStore query in the background and groups the resulting media into albums for a
 * listener. It borrows selection, args and sort order from the LocalMediaLoader, parses each row
 * through parseMedia, and buckets the items with obtainFolder. After that it sorts the buckets and
 * puts an aggregate album holding every item at the front. The listener receives null on a null
 * cursor, an empty result or any exception, and the cursor is closed in every case.
 */
package app.media.select;

import android.content.ContentResolver;
import android.database.Cursor;

import com.baidu.chengpian.uniformcomponent.media.CpLocalMedia;
import com.baidu.chengpian.uniformcomponent.media.CpLocalMediaFolder;
import com.baidu.chengpian.uniformcomponent.media.CpOnQueryAllAlbumListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有相册任务
 */
public class LoadAllAlbumsTask implements Runnable{

    private final LocalMediaLoader loader;

    private final CpOnQueryAllAlbumListener albumListener;

    public LoadAllAlbumsTask(LocalMediaLoader loader, CpOnQueryAllAlbumListener listener) {
        this.loader = loader;
        this.albumListener = listener;
    }

    @Override
    public void run() {
        // Declared outside the try block so the finally block can close it even when parsing
        // throws.
        Cursor data = null;
        try {
            List<CpLocalMediaFolder> folders = new ArrayList<>();
            ContentResolver contentResolver = loader.getContext().getContentResolver();

            String selection = loader.buildQuerySelection();
            String[] args = loader.buildQueryArgs();
            String sortOrder = loader.buildSortOrder();

            data = contentResolver.query(BaseMediaQuery.filesUri, BaseMediaQuery.projection, selection, args, sortOrder);
            if (data == null) {
                if (albumListener != null) {
                    albumListener.onAlbumsQueried(null);
                }
                return;
            }

            CpLocalMediaFolder cpAllMediaFolder = new CpLocalMediaFolder();
            ArrayList<CpLocalMedia> allMediaList = new ArrayList<>();

            if (data.getCount() > 0) {
                data.moveToFirst();
                do {
                    // Rows that parseMedia rejects return null. In a do-while loop, continue jumps
                    // to the moveToNext condition, so skipped rows still move the cursor forward.
                    CpLocalMedia media = loader.parseMedia(data, false);
                    if (media == null) continue;

                    // parseMedia stores the content URI in path, the MIME type in compressPath and
                    // the bucket display name in androidQPath. As a result, folders are matched by
                    // bucket display name, and a new folder takes the first media's URI as its
                    // cover.
                    CpLocalMediaFolder folder = LocalMediaLoader.obtainFolder(loader /* 用本类实例调用实例方法 */, media.getPath(), media.getCompressPath(),
                            media.getAndroidQPath(), folders);

                    folder.setBucketId(media.getPosition());
                    folder.getMedias().add(media);
                    // Each folder's imageCount counts every accepted item, videos included.
                    // sortFolders orders folders by this count.
                    folder.setImageCount(folder.getImageCount() + 1);
                    folder.setBucketId(media.getPosition());

                    allMediaList.add(media);
                    cpAllMediaFolder.setImageCount(cpAllMediaFolder.getImageCount() + 1);
                } while (data.moveToNext());

                // If every row was skipped, folders stays empty and is still delivered, not null.
                if (allMediaList.size() > 0) {
                    // Sorting runs before the aggregate album is inserted, so the aggregate always
                    // stays at index 0 whatever its count.
                    loader.sortFolders(folders);
                    // "最近项目" 作为第一个相册
                    folders.add(0, cpAllMediaFolder);
                    // The query sorts by date modified in descending order, so the first item is
                    // the most recently modified one and becomes the aggregate cover.
                    cpAllMediaFolder.setCoverPath(allMediaList.get(0).getPath());
                    cpAllMediaFolder.setDirPath(allMediaList.get(0).getCompressPath());
                    cpAllMediaFolder.setName("最近项目");
                    // -1 marks the aggregate album, since no real bucket uses it as an id.
                    cpAllMediaFolder.setBucketId(-1L);
                    cpAllMediaFolder.setMedias(allMediaList);
                }
                if (albumListener != null) {
                    albumListener.onAlbumsQueried(folders);
                }
            } else {
                if (albumListener != null) {
                    albumListener.onAlbumsQueried(null);
                }
            }
        } catch (Exception e) {
            if (albumListener != null) {
                albumListener.onAlbumsQueried(null);
            }
        } finally {
            if (data != null && !data.isClosed()) {
                data.close();
            }
        }
    }
}
