/*
 * Passes the search-word list from a recommendation reply to the presenter, or null when the
 * request or the parsing fails.
 */
package app.tab;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.model.CommonRecwordEntity;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.download.StatusCallback;

public class RecwordCallback extends StatusCallback {
    private final NewTabPresenter presenter;

    public RecwordCallback(NewTabPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {
        super.onFailure(statusCode, errorMsg);
        // Null is sent so that the fragment is still told that no words are available.
        NewTabPresenter.applySearchWords(presenter, null);
        LogUtils2.d("NewMainTabPresenter", "requestData onFailure errorMsg:" + errorMsg);
    }

    @Override
    public void onSuccess(int statusCode, String json) {
        try {
            CommonRecwordEntity entity = JSON.parseObject(json, CommonRecwordEntity.class);
            // A reply with a non-zero status or missing data makes no call at all, unlike a
            // failure or an exception.
            if (entity != null && entity.status != null && entity.status.code == 0 && entity.data != null) {
                NewTabPresenter.applySearchWords(presenter, entity.data.forumWords);
            }
        } catch (Exception e) {
            LogUtils2.d("NewMainTabPresenter", "requestData e:" + e.getMessage());
            NewTabPresenter.applySearchWords(presenter, null);
        }
    }
}
