/*
 * Passes search feedback data from the app-level SearchFeedbackCallback interface into the online
 * activity's feedback view via setData. The interface's simple name clashes with this class, so it
 * is written fully qualified.
 */
package com.baidu.chengpian.h5module.view.activity;

import com.baidu.chengpian.h5module.model.bean.SearchFeedbackBean;



public class SearchFeedbackCallback implements app.search.callback.SearchFeedbackCallback {
    public final OnlineH5Activity activity;

    public SearchFeedbackCallback(OnlineH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void showFeedback(SearchFeedbackBean searchFeedbackBean) {
        this.activity.feedbackView.setData(searchFeedbackBean);
    }
}
