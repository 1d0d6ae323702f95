package com.baidu.chengpian.mydocument.online.presenter;

import android.content.Context;

import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;

import java.util.List;

/**
 * A document list page (downloads, imports, uploads) as its presenter sees it.
 */
public interface DocContractView {

    Context getContext();

    /** The Activity the page shows in, or null when it is not attached to one. */
    default android.app.Activity getHostActivity() {
        Context context = getContext();
        return context instanceof android.app.Activity ? (android.app.Activity) context : null;
    }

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
