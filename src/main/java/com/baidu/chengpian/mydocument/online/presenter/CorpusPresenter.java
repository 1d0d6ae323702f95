package com.baidu.chengpian.mydocument.online.presenter;

import android.view.View;
import android.widget.AdapterView;

/**
 * Drives one page of the recent-reading tabs: loading, paging, item clicks and batch actions.
 */
public interface CorpusPresenter {

    void start();

    void onResume();

    void onRefresh();

    void loadMoreData();

    boolean hasLoadMoreData();

    void onItemClicked(AdapterView<?> parent, View view, int position, long id);

    void onItemLongClicked(AdapterView<?> parent, View view, int position, long id);

    void onClickRight();

    void onClickBatCollect();

    void onClickBatDel();
}
