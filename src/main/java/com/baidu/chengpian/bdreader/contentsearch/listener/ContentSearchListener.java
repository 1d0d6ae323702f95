package com.baidu.chengpian.bdreader.contentsearch.listener;

import y0.MediaBinder;

/**
 * Callbacks for a content search: progress, each result, then finish.
 */
public interface ContentSearchListener {
    void onFinish();

    void onProgress(int i);

    void onResult(MediaBinder mediaBinder);
}
