/*
 * Receives the presenter's loaded data and forwards it to the activity's feature view. The data is
 * converted with the presenter's buildItems and passed to setData4 along with the isLocalData
 * flag.
 */
package com.baidu.wkcircle.creation;

import com.baidu.chengpian.uniformcomponent.utils.ActivityUtils;
import com.baidu.wkcircle.creation.entity.AICreationEntity;
import com.baidu.wkcircle.creation.presenter.AICreationPresenter;

public class FetchAiCreationListener implements AICreationPresenter.OnFetchAiCreationListener {

    /**
     * Holds a strong reference to the activity for as long as the presenter keeps this listener.
     */
    public final AICreationFeatureActivity activity;

    public FetchAiCreationListener(AICreationFeatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(AICreationEntity.DataBean data, boolean isLocalData) {
        // The callback can arrive after the screen has closed, so updates to destroyed views are
        // skipped.
        if (ActivityUtils.isActivityDestroyed(activity)) {
            return;
        }
        // Null until initViews has run.
        if (AICreationFeatureActivity.getFeatureView(activity) != null) {
            AICreationFeatureActivity.getFeatureView(activity).setData4(
                    AICreationFeatureActivity.getPresenter(activity).buildItems(data), isLocalData);
        }
    }
}
