/*
 * Receives the result of the presenter's tab fetch and always ends by calling showTabs on the
 * activity. It uses the fetched names when there are any, otherwise the activity's titleList from
 * the page params, otherwise the presenter's default tabNames.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import com.baidu.chengpian.h5module.presenter.PicBookCreationPresenter;

import java.util.List;

class FetchCallback implements PicBookCreationPresenter.OnFetchListener {
    private final PicBookCreationActivity activity;

    public FetchCallback(PicBookCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabsLoaded(List<String> tabNames) {
        // Fall back to the titles from the page params, then to the default tabs
        if (tabNames == null || tabNames.isEmpty()) {
            if(activity.titleList != null && !activity.titleList.isEmpty()) {
                activity.showTabs(activity.titleList);
            }else {
                activity.showTabs(PicBookCreationPresenter.tabNames);
            }

            return;
        }
        activity.showTabs(tabNames);
    }

    /**
     * A failed fetch takes the same fallback as an empty result, and the error text is ignored.
     */
    @Override
    public void onError(String error) {
        if(activity.titleList != null && !activity.titleList.isEmpty()) {
            activity.showTabs(activity.titleList);
        }else {
            activity.showTabs(PicBookCreationPresenter.tabNames);
        }
    }
}
