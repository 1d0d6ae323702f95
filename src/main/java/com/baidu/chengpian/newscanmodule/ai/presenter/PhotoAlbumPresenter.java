/*
 * Holds the state shared with the loading tasks: the context whose resolver is queried, the
 * ordered album map they fill, the listener they notify and the finished flag. Call setListener
 * before the posted delivery runs, because that is the moment the listener is read.
 */
package com.baidu.chengpian.newscanmodule.ai.presenter;

import android.content.Context;

import com.baidu.chengpian.newscanmodule.ai.entity.PhotoAlbumEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.util5.TaskExecutor2;

/**
 * 加载设备图库的图片集合信息方法
 */

public class PhotoAlbumPresenter {

    public Context context;
    public LinkedHashMap<String, PhotoAlbumEntity> albumMap = new LinkedHashMap<>();
    public OnDataPreparedListener listener;

    public boolean finished = false;

    public PhotoAlbumPresenter(Context context) {
        this.context = context;
    }

    public void loadAlbums() {
        TaskExecutor2.runInBackground(new LoadAlbumsTask(this));

    }

    /**
     * Copies the map values in insertion order, so the combined album comes first.
     */
    public List<PhotoAlbumEntity> getAlbumList() {

        List<PhotoAlbumEntity> list = new ArrayList<>();
        for (Map.Entry<String, PhotoAlbumEntity> entry : albumMap.entrySet()) {
            list.add(entry.getValue());
        }
        return list;
    }

    public void setListener(OnDataPreparedListener listener) {
        this.listener = listener;
    }

    public interface OnDataPreparedListener {
        void onDataPrepared(List<PhotoAlbumEntity> albumList);
    }
}
