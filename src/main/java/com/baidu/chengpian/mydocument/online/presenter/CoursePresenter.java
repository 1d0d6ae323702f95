package com.baidu.chengpian.mydocument.online.presenter;

import android.view.View;
import android.widget.AdapterView;

/**
 * Drives one page of the collected and bought lists: loading, paging, item clicks and batch
 * delete.
 */
public interface CoursePresenter {

    void start();

    void onResume();

    void onRefresh();

    void loadMoreData();

    boolean hasLoadMoreData();

    void onItemClicked(AdapterView<?> parent, View view, int position, long id);

    void onItemLongClicked(AdapterView<?> parent, View view, int position, long id);

    void onClickRight();

    void onClickBatDel();
}
