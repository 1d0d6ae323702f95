/*
 * Callback that receives a SearchFeedbackBean to show feedback.
 */
package app.search.callback;

import com.baidu.chengpian.h5module.model.bean.SearchFeedbackBean;

public interface SearchFeedbackCallback {
    void showFeedback(SearchFeedbackBean searchFeedbackBean);
}
