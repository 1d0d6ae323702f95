/*
 * Runs on the main thread once loading ends and passes the presenter's current album list to its
 * listener; if no listener is set, the result is dropped.
 */
package com.baidu.chengpian.newscanmodule.ai.presenter;

/**
 * 将加载好的相册列表回调给监听器
 */
public class DeliverResultTask implements Runnable{

    public final LoadAlbumsTask loadTask;

    public DeliverResultTask(LoadAlbumsTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void run() {
        if (loadTask.presenter.listener != null) {
            loadTask.presenter.listener.onDataPrepared(loadTask.presenter.getAlbumList());
        }
    }
}
