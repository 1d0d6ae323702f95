package com.baidu.chengpian.mydocument.online.presenter;

import android.content.Context;

/**
 * A page of the collected and bought lists (documents, courses) as its presenter and its parent
 * page see it.
 */
public interface CourseView {

    Context getContext();

    /** The Activity the page shows in, or null when it is not attached to one. */
    default android.app.Activity getHostActivity() {
        Context context = getContext();
        return context instanceof android.app.Activity ? (android.app.Activity) context : null;
    }

    void isLoadData();

    void stopRefresh(int loadState, boolean refreshAdapterData);

    void setHasMoreDate(boolean hasMore);

    void resetRefreshLoadMoreState(boolean canFreshMore);

    void refreshAdapterData(Object data);

    void notifyDataChange();

    void notifyItemChanged(int position);

    void showEmptyView(boolean show);

    boolean hasData();

    int getDataSize();

    int getSelectNum();

    int getModel();

    void setModel(int model);

    void batChoiceState(boolean isAll);

    void onClickRight();

    void onClickBatDel();

    void updateDelText(String text, int count);

    void disProgressDialog();

    void resetViewState();
}
