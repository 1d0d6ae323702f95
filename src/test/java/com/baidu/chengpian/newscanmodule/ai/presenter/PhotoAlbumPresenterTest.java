package com.baidu.chengpian.newscanmodule.ai.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import org.robolectric.RuntimeEnvironment;
import com.baidu.chengpian.newscanmodule.ai.entity.PhotoAlbumEntity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** How the photo sheet groups the device's pictures into albums. */
@RunWith(RobolectricTestRunner.class)
public class PhotoAlbumPresenterTest {

    /** The device's picture table: id, bucket, path, size in bytes. */
    public static class Pictures extends ContentProvider {
        static Object[][] rows = new Object[0][];

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    String column = projection[i];
                    if (column.equals(MediaStore.Images.Media._ID)) values[i] = row[0];
                    else if (column.equals(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)) values[i] = row[1];
                    else if (column.equals(MediaStore.Images.Media.DATA)) values[i] = row[2];
                    else if (column.equals(MediaStore.Images.Media.SIZE)) values[i] = row[3];
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private static PhotoAlbumPresenter load(Object[][] rows, List<List<PhotoAlbumEntity>> delivered) {
        Pictures.rows = rows;
        Robolectric.buildContentProvider(Pictures.class).create(MediaStore.AUTHORITY);
        PhotoAlbumPresenter presenter = new PhotoAlbumPresenter(RuntimeEnvironment.getApplication());
        presenter.setListener(delivered::add);
        new LoadAlbumsTask(presenter).run();
        return presenter;
    }

    @Test
    public void picturesAreGroupedByBucketAfterAnAllPicturesAlbumOfTheLargerOnes() {
        List<List<PhotoAlbumEntity>> delivered = new ArrayList<>();
        PhotoAlbumPresenter presenter = load(new Object[][] {
                {"11", "Camera", "/dcim/a.jpg", 250000},
                {"12", "Screenshots", "/pictures/s.png", 800},
                {"13", "Camera", "/dcim/b.jpg", 300000},
        }, delivered);

        assertTrue(presenter.finished);
        assertEquals(1, delivered.size());
        List<PhotoAlbumEntity> albums = delivered.get(0);
        assertEquals(3, albums.size());

        PhotoAlbumEntity all = albums.get(0);
        assertEquals("所有图片", all.bucketName);
        // The 800-byte picture stays out of the all-pictures album.
        assertEquals(2, all.count);
        assertEquals(1, all.imageList.get(0).type);
        assertEquals("11", all.imageList.get(1).imageId);
        assertEquals("13", all.imageList.get(2).imageId);

        PhotoAlbumEntity camera = albums.get(1);
        assertEquals("Camera", camera.bucketName);
        assertEquals(2, camera.count);
        assertEquals(3, camera.imageList.size());
        assertEquals(1, camera.imageList.get(0).type);
        assertEquals("/dcim/b.jpg", camera.imageList.get(2).imagePath);
        assertEquals(Uri.parse("content://media/external/images/media/13"), camera.imageList.get(2).imageUri);

        PhotoAlbumEntity screenshots = albums.get(2);
        assertEquals("Screenshots", screenshots.bucketName);
        assertEquals(1, screenshots.count);
    }

    @Test
    public void aDeviceWithoutPicturesDeliversNothing() {
        List<List<PhotoAlbumEntity>> delivered = new ArrayList<>();
        PhotoAlbumPresenter presenter = load(new Object[0][], delivered);

        assertTrue(presenter.finished);
        assertTrue(delivered.isEmpty());
        assertTrue(presenter.getAlbumList().isEmpty());
    }
}
