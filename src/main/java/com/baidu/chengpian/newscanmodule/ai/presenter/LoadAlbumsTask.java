/*
 * Reads every external image from the media store, newest first, and groups the rows into albums
 * in the presenter's insertion-ordered map. A combined album under a fixed key goes in before any
 * bucket album, and it collects only images larger than 1000 bytes. Delivery to the listener is
 * posted to the main thread only when at least one row was read. The finished flag is set
 * afterward in every case.
 */
package com.baidu.chengpian.newscanmodule.ai.presenter;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.baidu.chengpian.newscanmodule.ai.entity.PhotoAlbumEntity;
import com.baidu.chengpian.newscanmodule.ai.entity.PhotoImageEntity;

import java.util.ArrayList;

import app.util5.TaskExecutor2;

/**
 * 从媒体库查询图片并按相册分组
 */
public class LoadAlbumsTask implements Runnable {

    public final PhotoAlbumPresenter presenter;

    public LoadAlbumsTask(PhotoAlbumPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        ContentResolver cr = presenter.context.getContentResolver();

        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media.PICASA_ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.TITLE, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

            // Sorting by DATE_ADDED descending puts each album list in newest-to-oldest order
            // after its placeholder.
            cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");

            // moveToFirst fails on an empty result, so no album is created and nothing is
            // delivered.
            if (cursor != null && cursor.moveToFirst()) {
                PhotoAlbumEntity myAlbum = new PhotoAlbumEntity();
                myAlbum.imageList = new ArrayList<>();
                PhotoImageEntity lastImage = new PhotoImageEntity();
                lastImage.type = 1;
                myAlbum.imageList.add(lastImage);
                myAlbum.bucketName = "所有图片";
                // Inserted before the loop so LinkedHashMap order keeps this album first in
                // getAlbumList.
                presenter.albumMap.put("999999999", myAlbum);

                // getColumnIndexOrThrow throws if a column is absent, and the catch below swallows
                // that exception.
                int imgId = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                int picPathIdx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                int albumNameIdx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int sizeIdx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);

                Uri baseUri = Uri.parse("content://media/external/images/media");

                do {
                    String imageId = cursor.getString(imgId);
                    String imagePath = cursor.getString(picPathIdx);
                    String albumName = cursor.getString(albumNameIdx);
                    int size = cursor.getInt(sizeIdx);
                    // For example, id 42 gives the base URI with "/42" appended.
                    Uri imageUri = Uri.withAppendedPath(baseUri, "" + imageId);

                    // 1: insert into album list start
                    PhotoAlbumEntity album = presenter.albumMap.get(albumName);
                    // Albums are keyed by bucket display name, so two buckets that share a name
                    // merge into one album.
                    if (album == null) {
                        album = new PhotoAlbumEntity();
                        presenter.albumMap.put(albumName, album);
                        album.imageList = new ArrayList<>();
                        album.bucketName = albumName;
                        // 每个相册首位添加一个占位条目
                        PhotoImageEntity tmp = new PhotoImageEntity();
                        tmp.type = 1;
                        album.imageList.add(tmp);
                    }
                    // count covers real images only, so it equals the list size minus the
                    // placeholder.
                    album.count++;
                    PhotoImageEntity image = new PhotoImageEntity();
                    image.imageId = imageId;
                    image.imagePath = imagePath;
                    image.imageUri = imageUri;
                    album.imageList.add(image);

                    // 1: insert into album list end

                    // 2: insert into My Album
                    if (size > 1000) {
                        myAlbum.count++;
                        myAlbum.imageList.add(image);
                    }

                    // 2: end
                } while (cursor.moveToNext());
                // Posted only after the loop has filled the map, so the listener receives complete
                // albums.
                TaskExecutor2.runOnMainThread(new DeliverResultTask(this));
            }
        } catch (Exception e) {
            // 查询失败时忽略
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Set whether the query succeeded, returned no rows or threw.
        presenter.finished = true;
    }
}
