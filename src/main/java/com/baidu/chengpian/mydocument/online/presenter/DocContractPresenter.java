package com.baidu.chengpian.mydocument.online.presenter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

/**
 * Drives a document list page: its title and type, loading and paging, item clicks, the manage
 * mode with batch delete and collect, and the import entry.
 */
public interface DocContractPresenter {

    String getTitle();

    int getType();

    void start();

    void onResume();

    void onRefresh();

    void loadMoreData();

    boolean hasLoadMoreData();

    boolean shouldShowNetwork();

    boolean isShowImportView();

    void showLinkImportIconOrNot(Context context);

    void onItemClicked(AdapterView<?> parent, View view, int position, long id);

    void onItemLongClicked(AdapterView<?> parent, View view, int position, long id);

    void onClickRight();

    void onClickRightTwoIv();

    void onClickImportView();

    void onClickBatCollect(View v);

    void onClickBatDel(View v);
}
