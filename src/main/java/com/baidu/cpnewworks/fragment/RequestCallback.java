/*
 * Handles the resume comparison fetch for a fragment. It clears the in-flight flag, builds item
 * holders from the data, updates the saved showDocIds and lets the subclass decide whether to
 * refresh.
 */
package com.baidu.cpnewworks.fragment;

import com.baidu.cpnewworks.entity.WorksItemHolder;
import stats2.ResultCallback;

import java.util.List;

/**
 * 数据比较刷新请求回调
 */
public class RequestCallback extends ResultCallback {

    public final MyWorksBaseTabFragment fragment;

    public RequestCallback(MyWorksBaseTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int requestCode, Object data) {
        fragment.mIsRequesting = false;
        fragment.markFirstCompareRefresh();
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        fragment.mIsRequesting = false;
        if (data == null) {
            fragment.markFirstCompareRefresh();
            return;
        }
        List<WorksItemHolder> entityList = fragment.getPresenter().buildEntities(data, false);
        // An empty result shows the empty view and skips the id comparison and refreshDataIfNeed.
        if (entityList == null || entityList.isEmpty()) {
            fragment.updateEmptyView(true);
            fragment.markFirstCompareRefresh();
            return;
        }
        List<String> showDocIds = fragment.extractShowDocIds(entityList);
        // Both branches add up to this: saveData runs when no ids were saved or the ids differ.
        // Equal ids in the same order leave the list untouched.
        if (fragment.mSavedShowDocIds == null || fragment.mSavedShowDocIds.isEmpty()) {
            fragment.saveData(showDocIds);
        } else {
            if (!fragment.mSavedShowDocIds.equals(showDocIds)) {
                fragment.saveData(showDocIds);
            }
        }
        // refreshDataIfNeed runs whether or not the ids changed.
        fragment.refreshDataIfNeed(entityList);
        fragment.markFirstCompareRefresh();
    }

}
