/*
 * Callbacks reporting page loading progress, with or without a finished page.
 */
package com.baidu.chengpian.bdreader.base.model;

public interface ILoadingPageListener {
    void onPageLoaded(int page, boolean done, int current, int total);

    void onPageLoadProgress(int current, int total);
}
