/*
 * Callbacks a content search uses to report progress, results and completion.
 */
package com.baidu.chengpian.bdreader.contentsearch.listener;

public interface ContentSearchListener {
    void onFinish();

    void onProgress(int i);

    void onResult(ContentSearchResult result);
}
