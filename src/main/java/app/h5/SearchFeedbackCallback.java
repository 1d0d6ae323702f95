/*
 * Parses the search feedback dialog data from a raw response string and, when it holds tabs,
 * passes it to the listener to show. Request failures go to the base class, and parse errors are
 * printed and dropped, so the listener hears nothing in either case.
 */
package app.h5;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.h5module.model.bean.SearchFeedbackBean;
import com.baidu.chengpian.uniformcomponent.utils.SceneDataParser;

import app.download.StatusCallback;

public class SearchFeedbackCallback extends StatusCallback {
    private final SearchFeedbackLoader loader;
    private final app.search.callback.SearchFeedbackCallback listener;


    public SearchFeedbackCallback(SearchFeedbackLoader loader, app.search.callback.SearchFeedbackCallback listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public void onFailure(int platformErrorCode, String errorMsg) {
        super.onFailure(platformErrorCode, errorMsg);
    }


    @Override
    public void onSuccess(int statusCode, String resultString) {
        try {
            // The scene key matches the one SearchFeedbackLoader sends in its request.
            String data = SceneDataParser.extractSceneData(resultString, "cpNaSearchFeedbackDialog");
            SearchFeedbackBean bean = JSON.parseObject(data, SearchFeedbackBean.class);

            if (bean != null && bean.tabs != null && listener != null) {
                listener.showFeedback(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
