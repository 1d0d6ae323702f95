package com.baidu.chengpian.mydocument.online.presenter;

import android.content.Context;

import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;

import java.util.List;

/**
 * A document list page (downloads, imports, uploads) as its presenter sees it.
 */
public interface DocContractView {

    Context getContext();

    DocContractPresenter getPresenter();

    int getModel();

    void isLoadData();

    void stopRefresh(int status, boolean notifyData);

    void setHasMoreDate(boolean hasMore);

    void setLoadMoreComplete();

    void refreshAdapterData(List<WenkuBookItem> items);

    void notifyItemChanged(int position);

    void notifyItemRemoved(int position);

    void showEmptyView(boolean isEmpty);

    void showDelMenu();

    void updateDelText(String text);

    void updateCollectText(String text);

    void showLinkImportOrNot(boolean show);

    void openLinkImportDoc(String url);

    void disProgressDialog();

    void resetViewState();
}
