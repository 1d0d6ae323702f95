package com.baidu.chengpian.h5module.view.activity;

import com.baidu.chengpian.h5module.model.bean.SearchFeedbackBean;

import searchcallback.OnSearchFeedbackListener;

public class SearchFeedbackCallback implements OnSearchFeedbackListener {
    public final OnlineH5Activity activity;

    public SearchFeedbackCallback(OnlineH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void showFeedback(SearchFeedbackBean searchFeedbackBean) {
        this.activity.feedbackView.setData(searchFeedbackBean);
    }
}
