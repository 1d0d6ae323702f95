/*
 * Handles the encyclopedia-card response for a KnowledgePresenter. A usable result is one with a
 * non-empty abstract: it is stored on the presenter and handed to the listener. Any other outcome
 * either reports null or, when translation has not been tried yet, passes the query on to
 * loadTranslation.
 */
package app.worddetail;

import android.text.TextUtils;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.newscanmodule.bean.KnowledgeBaikeBean;

public class BaikeCallback extends StatusCallback {

    private final KnowledgePresenter presenter;
    /**
     * True when translation was already tried for this query, so a failure here ends the chain
     * instead of calling translation again.
     */
    private final boolean fallback;
    private final String query;

    public BaikeCallback(KnowledgePresenter presenter, boolean fallback, String query) {
        this.presenter = presenter;
        this.fallback = fallback;
        this.query = query;
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (fallback) {
            if (presenter.getListener() != null) {
                presenter.getListener().onBaikeDataReturn(null);
            }
        } else {
            // Passes false, so a translation failure ends with onTranslateDataReturn(null) instead
            // of coming back here.
            presenter.loadTranslation(query, fallback);
        }
    }

    @Override
    public void onSuccess(int code, String msg) {
        try {
            // The bean is stored even when its abstract is empty, but loadTranslation's cache
            // check only counts a non-empty abstract, so its request still goes out.
            presenter.setBaike(JSON.parseObject(msg, KnowledgeBaikeBean.class));
            if (presenter.getBaike() != null && presenter.getBaike().mData != null
                    && !TextUtils.isEmpty(presenter.getBaike().mData.mAbstractX)) {
                if (presenter.getListener() != null) {
                    presenter.getListener().onBaikeDataReturn(presenter.getBaike());
                }
            } else {
                onFailure(0, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(0, null);
        }
    }
}
