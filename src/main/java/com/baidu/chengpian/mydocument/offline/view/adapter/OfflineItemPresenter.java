package com.baidu.chengpian.mydocument.offline.view.adapter;

import android.content.Context;

import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

/**
 * What the offline list's rows ask of their page.
 */
public interface OfflineItemPresenter {

    /** The row's download button was tapped: the document is fetched again. */
    void updateDownloadProgress(WenkuBook book, Context context);
}
